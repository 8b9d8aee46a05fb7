#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs to target/aar/{main,test}).
#  - puts every AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into
#    target/classes (compile+runtime AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  - runs Debian's aapt (v1) over app res + all library res: R.java for the app package and for every
#    library package (--extra-packages), plus a binary resource apk for Robolectric
#  - writes com/android/tools/test_config.properties so Robolectric (binary resources) finds apk + manifest
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r
APK=$TARGET/robolectric/resources.ap_
mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/robolectric"

unz() { # $1=zip/jar/aar  $2=dest dir   (unzip is much faster than a JVM per 'jar xf')
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
extract() { # $1=jar  $2=dest dir
  unz "$1" "$2"
  rm -f "$2/META-INF/MANIFEST.MF"
}

# unzip each copied AAR once into target/aar/<scope>/<file-name-without-.aar>/
for scope in main test; do
  for a in "$TARGET"/aar/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unz "$a" "$d"
      # aapt2-only syntax that aapt v1 rejects ("Found tag id where item is expected"): <id name="x"/>
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
      fi
    fi
  done
done

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# The (slow) class extraction runs again only when the set of AAR files changed.
STAMP=$TARGET/classes/.aar-classes.stamp
STATE=$( (cd "$TARGET/aar" && ls -1 main/*.aar test/*.aar 2>/dev/null) | md5sum)
EXTRACT=1
[ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$STATE" ] && EXTRACT=0

for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  if [ $EXTRACT = 1 ]; then
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$TARGET/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$TARGET/classes"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
for d in "$TARGET"/aar/test/*/; do
  d=${d%/}
  if [ $EXTRACT = 1 ]; then
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$TARGET/test-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$TARGET/test-classes"; done
  fi
done

echo "$STATE" > "$STAMP"

ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
PKGS+=(com.qualerel.common)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -f "$APK"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$APK"
set +x
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
PROPS
