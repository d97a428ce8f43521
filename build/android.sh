#!/usr/bin/env bash
# The Android steps of the Maven build, run by pom.xml in generate-sources with the target folder:
# puts the AARs' classes on the class path, makes R and the resource APK with Debian's aapt, gathers
# the sources that build/sources.txt names (with stubs/ and R) into one source folder, and tells
# Robolectric where the manifest and resources are.
set -euo pipefail
T=$(realpath "$1")
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes"
exec 9>"$T/.android.lock"
flock 9

# 1. Each AAR unpacked in a folder of its own, and its classes put on the class path (test-only ones
#    on the test class path). META-INF stays for the .kotlin_module files that kotlinc needs to find
#    top-level functions.
for f in "$T"/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -f "$d/.unpacked" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  case $(basename "$d") in monitor-*|espresso-*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  touch "$d/.unpacked"
done

# 2. Resources: a copy of each AAR's res rewritten where Debian's aapt v1 (framework API 29) can't
#    read it, then one aapt run for the app and every library package.
RES=$(mktemp -d "$T/aar-res.XXXXXX")
args=() pkgs=()
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  case $n in monitor-*|espresso-*) continue ;; esac
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    args+=(-S "$RES/$n")
  fi
done
python3 "$ROOT/build/fix-res.py" "$RES"
GEN=$T/generated-sources/r
mkdir -p "$T/generated-sources"
NEW=$(mktemp -d "$T/generated-sources/r.XXXXXX")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" \
  "${args[@]}" "${assets[@]}" -I "$FRAMEWORK" -J "$NEW" --extra-packages "$extra" -F "$NEW.ap_"

# 3. One source folder: the listed first-commit files, stubs/, R and the view bindings of the layouts.
SRC=$T/generated-sources/app
rm -rf "$SRC" && mkdir -p "$SRC"
grep -v '^\s*\(#\|$\)' "$ROOT/build/sources.txt" | tar -C "$ROOT/src/main/java" -cf - -T - | tar -C "$SRC" -xf -
[ -d "$ROOT/stubs" ] && cp -r "$ROOT/stubs/." "$SRC/"
rm -rf "$RES"
python3 "$ROOT/build/viewbinding.py" "$ROOT/src/main/res" "$NEW"
mv "$NEW.ap_" "$T/resources.ap_"
rm -rf "$GEN" && mv "$NEW" "$GEN"
cp -r "$GEN/." "$SRC/"

# 4. Robolectric finds the manifest and the resource APK through this file.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=de.miritra.staffice
PROPS
