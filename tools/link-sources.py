#!/usr/bin/env python3
"""Links every source of src/main/java and stubs/ (but stubs/server) that build-excluded.txt does not
list into target/src-included, the one source folder that kotlinc and javac read.
build-excluded.txt: one path a line (relative to src/main/java, or a folder ending in /), then the reason
after '#'. Links that are no longer wanted are removed, so the folder always mirrors the list.
Usage: link-sources.py BASE TARGET"""
import os, sys
base, target = sys.argv[1:3]
out = os.path.join(target, "src-included")
excluded, excluded_dirs = set(), []
lists = [os.path.join(base, "build-excluded.txt")]
if os.path.exists(os.path.join(base, "build-excluded.local")):   # a checkout's own extra list, never committed
    lists.append(os.path.join(base, "build-excluded.local"))
for line in (l for f in lists for l in open(f)):
    path = line.split("#", 1)[0].strip()
    if path:
        (excluded_dirs.append(path) if path.endswith("/") else excluded.add(path))
wanted = {}
roots = [os.path.join(base, "src/main/java")]
stubs = os.path.join(base, "stubs")
if os.path.isdir(stubs):
    roots += [os.path.join(stubs, d) for d in sorted(os.listdir(stubs)) if d != "server" and os.path.isdir(os.path.join(stubs, d))]
for root in roots:
    for dirpath, _, files in os.walk(root):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(dirpath, f), root)
            if root.endswith("src/main/java") and (rel in excluded or any(rel.startswith(d) for d in excluded_dirs)):
                continue
            wanted[rel] = os.path.join(dirpath, f)
have = set()
for dirpath, _, files in os.walk(out):
    for f in files:
        p = os.path.join(dirpath, f)
        rel = os.path.relpath(p, out)
        if rel not in wanted or os.readlink(p) != wanted[rel]:
            os.remove(p)
        else:
            have.add(rel)
for rel, src in wanted.items():
    if rel not in have:
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(src, dst)
print(f"link-sources: {len(wanted)} sources in the build")
