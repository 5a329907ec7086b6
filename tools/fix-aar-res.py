#!/usr/bin/env python3
"""Copies an AAR's res/ folder into a new folder, rewritten so that Debian's aapt
(Android 10, framework-res API 29) can link it:
  * aapt2-only syntax: <id name=".."/> becomes <item type="id" name=".."/>;
    <macro>, <overlayable>, <staging-public-group> are dropped
  * a dimen given in percent becomes an <item format="fraction">
  * duplicate <attr> entries inside one <declare-styleable> are dropped, and a
    format= on a framework attr there (android:translationX) is removed
  * "@macro/m" references are replaced by the macro's value
  * a layout's forward reference "@id/x" becomes "@+id/x"
  * folders for API 30 and up are left out
  * anything naming a framework resource newer than API 29 (android:lStar,
    @android:color/system_accent1_100, ...) is dropped: the style item, the styleable
    attr, the XML attribute, or the whole value resource
Usage: fix-aar-res.py FRAMEWORK_NAMES_FILE SRC_RES DEST_RES
"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

names_file, src, dest = sys.argv[1:4]
FW = set(open(names_file).read().split())          # e.g. "attr/colorAccent"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
REF = re.compile(r"[@?](?:\*)?android:(?:([a-z\-]+)/)?([A-Za-z0-9_.]+)")

dropped = []   # what was removed, printed as a summary

# aapt2's <macro name="m">value</macro>: every "@macro/m" is replaced by its value
MACROS = {}
for dirpath, _, files in os.walk(src):
    if os.path.basename(dirpath).startswith("values"):
        for f in files:
            if f.endswith(".xml"):
                try:
                    for el in ET.parse(os.path.join(dirpath, f)).getroot():
                        if el.tag == "macro":
                            MACROS[el.get("name")] = (el.text or "").strip()
                except ET.ParseError:
                    pass
MACRO = re.compile(r"@macro/([A-Za-z0-9_.]+)")

def expand(v):
    for _ in range(5):
        if v is None or "@macro/" not in v:
            break
        v = MACRO.sub(lambda m: MACROS.get(m.group(1), m.group(0)), v)
    return v

def expand_macros(root):
    changed = False
    for el in root.iter():
        if el.text and "@macro/" in el.text:
            el.text = expand(el.text); changed = True
        for k, v in el.attrib.items():
            if "@macro/" in v:
                el.attrib[k] = expand(v); changed = True
    return changed

def known_ref(value):
    for typ, name in REF.findall(value or ""):
        typ = typ or "attr"
        if typ in ("id",) :
            continue
        if f"{typ}/{name}" not in FW:
            return False
    return True

def known_attr(name):  # "android:lStar"
    return not name.startswith("android:") or f"attr/{name[8:]}" in FW

def fix_values(root):
    changed = False
    for el in list(root):
        tag = el.tag
        if tag in ("macro", "overlayable", "staging-public-group", "staging-public-group-final"):
            root.remove(el); changed = True; dropped.append(f"<{tag}>"); continue
        if tag == "id":
            el.tag = "item"; el.attrib = {"type": "id", **el.attrib}; changed = True
        if tag == "dimen" and (el.text or "").strip().endswith("%"):   # aapt wants a fraction's format
            el.tag = "item"; el.attrib = {"type": "dimen", "format": "fraction", **el.attrib}; changed = True
        if tag == "declare-styleable":
            seen = set()
            for a in list(el):
                n = a.get("name", "")
                if a.tag == "attr" and (n in seen or not known_attr(n)):
                    el.remove(a); changed = True
                    dropped.append(f"styleable {el.get('name')}: {'duplicate ' if n in seen else ''}{n}")
                elif a.tag == "attr" and n.startswith("android:") and "format" in a.attrib:
                    del a.attrib["format"]; changed = True   # aapt: "already been defined"
                seen.add(n)
            continue
        if tag == "style":
            if not known_ref(el.get("parent", "")):
                root.remove(el); changed = True; dropped.append(f"style {el.get('name')}"); continue
            for it in list(el):
                if not known_attr(it.get("name", "")) or not known_ref(it.text):
                    el.remove(it); changed = True
                    dropped.append(f"style {el.get('name')}: item {it.get('name')}={(it.text or '').strip()}")
            continue
        if tag == "attr":
            continue
        # plain values (color, dimen, string, array, item, ...)
        text = "".join(el.itertext())
        if not known_ref(text):
            root.remove(el); changed = True; dropped.append(f"{tag} {el.get('name')}={text.strip()}")
    return changed

def fix_xml(root):
    changed = False
    for el in root.iter():
        for k in list(el.attrib):
            v = el.attrib[k]
            if v.startswith("@id/"):   # aapt2 resolves forward references; aapt needs "@+id/"
                v = el.attrib[k] = "@+id/" + v[4:]; changed = True
            if k.startswith("{%s}" % ANDROID_NS):
                n = k.split("}", 1)[1]
                if f"attr/{n}" not in FW or not known_ref(v):
                    del el.attrib[k]; changed = True; dropped.append(f"xml attr android:{n}={v}")
            elif not known_ref(v):
                del el.attrib[k]; changed = True; dropped.append(f"xml attr {k}={v}")
    return changed

ET.register_namespace("android", ANDROID_NS)
for ns, uri in (("app", "http://schemas.android.com/apk/res-auto"), ("tools", "http://schemas.android.com/tools"),
                ("aapt", "http://schemas.android.com/aapt")):
    ET.register_namespace(ns, uri)

if os.path.exists(dest):
    shutil.rmtree(dest)
for dirpath, dirs, files in os.walk(src):
    rel = os.path.relpath(dirpath, src)
    v = re.search(r"-v(\d+)(-|$)", rel)
    if v and int(v.group(1)) > 29:   # API 30+ folders name framework resources aapt lacks
        dropped.append(f"folder {rel}"); continue
    os.makedirs(os.path.join(dest, rel), exist_ok=True)
    kind = rel.split("-")[0]
    for f in files:
        s, d = os.path.join(dirpath, f), os.path.join(dest, rel, f)
        if not f.endswith(".xml"):
            shutil.copyfile(s, d); continue
        raw = open(s, "rb").read()
        try:
            tree = ET.ElementTree(ET.fromstring(raw))
        except ET.ParseError:
            shutil.copyfile(s, d); continue
        root = tree.getroot()
        before = len(dropped)
        changed = expand_macros(root)
        changed = (fix_values(root) if kind == "values" else fix_xml(root)) or changed
        for i in range(before, len(dropped)):
            dropped[i] = f"{rel}/{f}: {dropped[i]}"
        if changed:
            tree.write(d, encoding="utf-8", xml_declaration=True)
        else:
            shutil.copyfile(s, d)

if dropped:
    print(f"fix-aar-res {os.path.basename(os.path.dirname(os.path.abspath(src)))}: dropped {len(dropped)} item(s) unknown to aapt/API 29:")
    for d in dropped:
        print("   ", d)
