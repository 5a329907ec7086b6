#!/usr/bin/env python3
"""Regenerates the android-deps block of pom.xml from tools/android-deps.xml.

Why: Gradle-published POMs of AndroidX often name an AAR dependency without
<type>aar</type> (Maven then looks for a .jar that does not exist), pin exact
ranges like [2.9.4,2.9.4] that Maven cannot reconcile, and Maven's nearest-wins
picks old versions. So we let Maven only *collect* the graph (POMs, no files),
choose the highest version of every groupId:artifactId, read the real packaging
from its POM, and write a flat, fully explicit list (each with exclusions *:*).
Usage: python3 tools/gen-android-deps.py   (run from the project folder)
"""
import os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SEED = os.path.join(BASE, "tools", "android-deps.xml")
POM = os.path.join(BASE, "pom.xml")
OUT = os.path.join(BASE, "target", "android-deps-tree.txt")
M2 = os.path.expanduser("~/.m2/repository")
BEGIN, END = "<!-- BEGIN android-deps", "<!-- END android-deps -->"

os.makedirs(os.path.dirname(OUT), exist_ok=True)
subprocess.run(["mvn", "-B", "-q", "-f", SEED,
                "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                "-Dverbose=true", "-DoutputFile=" + OUT], check=True)

coord = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(jar|aar|pom|bundle):"
                   r"([A-Za-z0-9_.\-]+):(compile|runtime|provided|test|system)")
def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

seen, main = {}, set()
for line in open(OUT):
    for g, a, t, v, s in coord.findall(line):
        if a == "spoch-android-deps-seed":
            continue
        seen.setdefault((g, a), set()).add(v)
        if s != "test":
            main.add((g, a))

def packaging(g, a, v):
    pom = os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")
    if not os.path.exists(pom):  # fetch the POM of a version that lost mediation
        if subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                           f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"]).returncode != 0:
            return None   # not served: the next lower version seen is taken
    m = re.search(r"<packaging>([^<]+)</packaging>", open(pom).read())
    return (m.group(1) if m else "jar")

best = {}
for ga, vs in seen.items():
    for v in sorted(vs, key=vkey, reverse=True):
        p = packaging(ga[0], ga[1], v)
        if p:
            best[ga] = (v, p)
            break

pom = open(POM).read()
i, j = pom.index(BEGIN), pom.index(END)
outside = pom[:i] + pom[j:]   # dependencies written by hand in pom.xml (junit, robolectric) stay as they are
handwritten = set(re.findall(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", outside))

lines = []
for (g, a), (v, p) in sorted(best.items()):
    if (g, a) in handwritten:
        continue
    if p == "pom":
        continue
    t = "aar" if p == "aar" else "jar"
    lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                 + (f"<type>{t}</type>" if t != "jar" else "")
                 + ("" if (g, a) in main else "<scope>test</scope>")
                 + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

i = pom.index("-->", i) + 3
pom = pom[:i] + "\n" + "\n".join(lines) + "\n    " + pom[j:]
open(POM, "w").write(pom)
print(f"wrote {len(lines)} dependencies into pom.xml")
