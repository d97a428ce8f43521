#!/usr/bin/env bash
# Runs the stand-in server (stubs/server) on its own: build/server.sh [port] (default 8080).
# Point the app's "server_url" setting (default R.string.server_url) at it.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/classes/server/StandInServer.class ] || mvn -B -q compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile >/dev/null
exec java -cp "target/classes:$(cat target/classpath.txt)" server.StandInServer stubs/server/seed.json "${1:-8080}"
