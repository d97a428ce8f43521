"""Rewrites a copy of the AARs' res folders where Debian's aapt v1 can't read them (aapt2-only syntax,
attributes newer than the API 29 framework). Called by build/android.sh with the copy's folder."""
import os, re, shutil, sys

MACRO = re.compile(r'<macro name="([^"]+)"\s*>(.*?)</macro>', re.S)
RULES = [
    # android:lStar is newer than the framework aapt links against: declare a plain attribute with the
    # same styleable field name (ColorStateListItem_android_lStar) that androidx.core reads.
    (re.compile(r'<attr name="android:lStar"\s*/>'), '<attr name="android_lStar" format="float"/>'),
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'(<attr name="android:[^"]+")\s+format="[^"]*"'), r'\1'),
    (re.compile(r'<attr format="[^"]*"\s+(name="android:[^"]+")'), r'<attr \1'),
    (MACRO, ""),
    (re.compile(r'<dimen name="([^"]+)">([\d.]+%)</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>'),
]
LAYOUT_ID = (re.compile(r'"@id/'), '"@+id/')  # an id used before the line that declares it

# Folders for API 30 and later name resources that the API 29 framework lacks: the lower ones serve.
for lib in os.listdir(sys.argv[1]):
    for folder in os.listdir(os.path.join(sys.argv[1], lib)):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(sys.argv[1], lib, folder))

paths = [os.path.join(top, f) for top, _, files in os.walk(sys.argv[1]) for f in files if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in paths}
macros = {name: value.strip() for text in texts.values() for name, value in MACRO.findall(text)}
for path, text in texts.items():
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    for pattern, repl in RULES:
        new = pattern.sub(repl, new)
    if os.path.basename(os.path.dirname(path)).startswith('layout'):
        new = LAYOUT_ID[0].sub(LAYOUT_ID[1], new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
