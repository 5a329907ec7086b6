#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin).
#  1. links the sources that build-excluded.txt does not list into target/src-included
#  2. rewrites old AARs that still name android.support classes with Jetifier
#  3. empties target/classes and target/test-classes (no class of a source that left the build stays),
#     then puts the classes of every AAR (classes.jar + libs/*.jar, unpacked once into target/aar-classes)
#     into target/classes (main AARs) or target/test-classes (test-only AARs)
#  4. runs Debian's aapt over the app's res + every AAR's res: R.java for the app
#     package and every library package, and a resource apk for Robolectric
#  5. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
AARS="$TARGET/aars"
CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-classes"
GEN="$TARGET/generated-sources/aapt"
APK="$TARGET/app-resources.ap_"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

python3 "$BASE/tools/link-sources.py" "$BASE" "$TARGET"

extract_aar_classes() { # $1 = unpacked aar dir, $2 = destination
  local aar="$1" dest="$2" name tmp j f
  name=$(basename "$aar")
  mkdir -p "$dest"
  [ "$dest/.aar-$name" -nt "$aar" ] && return 0
  tmp="$TARGET/aar-tmp/$name"; rm -rf "$tmp"; mkdir -p "$tmp"
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$tmp"
  done
  rm -f "$tmp/META-INF/MANIFEST.MF"
  # kotlin_module files of different AARs may share a name; keep them all
  if [ -d "$tmp/META-INF" ]; then
    for f in "$tmp"/META-INF/*.kotlin_module; do
      [ -f "$f" ] && mv "$f" "$tmp/META-INF/${name}__$(basename "$f")"
    done
  fi
  cp -R "$tmp/." "$dest/"
  rm -rf "$tmp"
  touch "$dest/.aar-$name"
}

JETIFIER_CP=$(ls "$TARGET"/jetifier/*.jar | paste -sd: -)
# unzip the .aar files that maven-dependency-plugin copied (it cannot unpack type aar itself)
for scope in main all; do
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); d="$AARS/$scope/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      if [[ $n != androidx.* ]] && grep -qaE 'android/support/(v4|v7|design)/' < <(unzip -p "$d/classes.jar" 2>/dev/null); then
        java -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "$f" "$TARGET/aar-tmp/jetified.aar"
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$TARGET/aar-tmp/jetified.aar" -d "$d"
        echo "jetified $n"
      fi
    fi
  done
done

for d in "$AARS"/main/*/; do extract_aar_classes "${d%/}" "$TARGET/aar-classes/main"; done
for d in "$AARS"/all/*/; do
  n=$(basename "$d")
  [ -d "$AARS/main/$n" ] || extract_aar_classes "${d%/}" "$TARGET/aar-classes/test"
done
rm -rf "$CLASSES" "$TEST_CLASSES"; mkdir -p "$CLASSES" "$TEST_CLASSES"
cp -R "$TARGET/aar-classes/main/." "$CLASSES/"
cp -R "$TARGET/aar-classes/test/." "$TEST_CLASSES/"
rm -f "$CLASSES"/.aar-* "$TEST_CLASSES"/.aar-*

# --- resources -------------------------------------------------------------
# names of the resources the framework apk has (aapt from Android 10 knows API 29)
NAMES="$TARGET/framework-res-names.txt"
[ -s "$NAMES" ] || aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | grep -oE 'android:[a-z-]+/[A-Za-z0-9_.]+' | sed 's/^android://' | sort -u > "$NAMES"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(com.galvano.sso com.galvano.media.ui com.galvano.media.player com.galvano.media.base)
for d in "$AARS"/main/*/; do
  d=${d%/}; n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$TARGET/aar-res/$n" ] || [ "$d" -nt "$TARGET/aar-res/$n" ]; then
      python3 "$BASE/tools/fix-aar-res.py" "$NAMES" "$d/res" "$TARGET/aar-res/$n" > "$TARGET/aar-res-$n.log"
    fi
    RES_ARGS+=(-S "$TARGET/aar-res/$n")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.galvano.spoch$' | paste -sd: -)

# aapt and the R classes run again only when the app's resources, manifest or assets changed
STAMP="$TARGET/aapt.stamp"
if [ ! -f "$STAMP" ] || [ ! -f "$APK" ] || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$AARS" "$BASE/tools/r-framework-attrs.py" -newer "$STAMP" -print -quit)" ]; then
  rm -rf "$APK" "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" \
    "${RES_ARGS[@]}" \
    -A "$BASE/src/main/assets" \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    --extra-packages "$EXTRA" \
    -F "$APK"
  python3 "$BASE/tools/r-framework-attrs.py" "$GEN"
  # R classes of some 200 packages: compiled here once, not by every compile of the app
  rm -rf "$TARGET/r-classes"; mkdir -p "$TARGET/r-classes"
  find "$GEN" -name R.java > "$TARGET/r-sources.txt"
  javac -nowarn --release 17 -J-Xmx4g -d "$TARGET/r-classes" @"$TARGET/r-sources.txt"
  touch "$STAMP"
fi
cp -R "$TARGET/r-classes/." "$CLASSES/"

# --- Robolectric config -------------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$APK
android_custom_package=com.galvano.spoch
PROPS
