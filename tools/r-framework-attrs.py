#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that tools/fix-aar-res.py had to drop
from a <declare-styleable> because Debian's framework-res (API 29) lacks them, e.g. android:lStar (API 31)
in ColorStateListItem: the libraries' code still reads R.styleable.ColorStateListItem_android_lStar, and the
Android 15 runtime (Robolectric's android-all) knows the attribute. The id goes into the styleable's array in
sorted place (the runtime needs the array sorted) and every index constant of that styleable is renumbered.
Usage: r-framework-attrs.py GENERATED_SOURCES_DIR"""
import os, re, sys

# styleable -> [(index name suffix, framework attribute id on the runtime)]
ADD = {"ColorStateListItem": [("android_lStar", 0x01010647)]}

def fix(text):
    for styleable, attrs in ADD.items():
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
        if not m:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        idx = re.compile(r"public static final int %s_(\w+) = (\d+);" % styleable)
        names = {n: old[int(i)] for n, i in idx.findall(text)}
        for n, attr_id in attrs:
            if n not in names:
                names[n] = attr_id
        new = sorted(set(old) | {a for _, a in attrs})
        text = text[:m.start(1)] + "\n            " + ", ".join("0x%08x" % x for x in new) + "\n        " + text[m.end(1):]
        text = idx.sub(lambda k: "public static final int %s_%s = %d;" % (styleable, k.group(1), new.index(names[k.group(1)])), text)
        for n, attr_id in attrs:
            if ("%s_%s =" % (styleable, n)) not in text:
                end = text.index(";", text.index("public static final int[] %s =" % styleable)) + 1
                text = text[:end] + "\n        public static final int %s_%s = %d;" % (styleable, n, new.index(attr_id)) + text[end:]
    return text

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f == "R.java":
            p = os.path.join(root, f)
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            new = fix(text)
            if new != text:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(new)
