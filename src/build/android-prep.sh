#!/usr/bin/env bash
# Android resource/AAR preparation for a plain-Maven build (run by exec-maven-plugin
# in generate-sources; can also be run by hand after `mvn dependency:build-classpath`).
#   $1 = project basedir, $2 = build dir (target), $3 = framework-res.apk (android.jar for aapt)
# Inputs written earlier in the same build by maven-dependency-plugin:build-classpath:
#   target/aar-main.txt  AARs of scopes compile/provided, in pom declaration order
#   target/aar-all.txt   AARs of all scopes (incl. test: androidx.test:monitor, ...)
# Effects:
#   - every AAR unzipped to target/aar/<artifactId-version>/
#   - classes.jar (+ libs/*.jar) of main AARs unzipped into target/classes, of test-only
#     AARs into target/test-classes (both dirs are on the javac/kotlinc/surefire classpaths)
#   - aapt v1 compiles app res + every library res into target/<name>.ap_ and writes
#     R.java for the app package and for every library package into target/generated-sources/r
#   - target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PKG:-$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"
split_cp() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN < <(split_cp "$OUT/aar-main.txt")
mapfile -t ALL  < <(split_cp "$OUT/aar-all.txt")

RES_ARGS=(-S "$BASE/src/main/res")    # aapt v1: the first -S wins => app first, then libraries in pom order
PKGS=()
explode() {  # $1 = aar, $2 = classes dir, $3 = collect resources (1/0)
  local aar=$1 cls=$2 name dir
  name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qq -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$cls"; fi
    done
    rm -rf "$cls/module-info.class" "$cls/META-INF/versions"
    # aapt v1 vs. AARs built by AGP/aapt2: (a) <id name="x"/> is aapt2-only syntax -> <item type="id" name="x"/>
    # (b) <attr format=".." name="android:foo"/> inside declare-styleable = "Attribute android:foo has already been defined"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # (c) aapt2 allows forward references "@id/x" before "@+id/x"; aapt v1 does not
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ "$3" = 1 ] || return 0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  # a library's classes reference <its package>.R whenever its R.txt is non-empty
  if [ -s "$dir/R.txt" ] || { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; }; then
    local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
}
for a in "${MAIN[@]}"; do explode "$a" "$OUT/classes" 1; done
for a in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $a "*) ;; *) explode "$a" "$OUT/test-classes" 0 ;; esac
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
ASSETS="$BASE/src/main/assets"; [ -d "$ASSETS" ] || { ASSETS="$OUT/empty-assets"; mkdir -p "$ASSETS"; }
APK="$OUT/resources.ap_"
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" --output-text-symbols "$OUT" \
  ${EXTRA:+--extra-packages "$EXTRA"} -F "$APK"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
echo "android-prep: ${#MAIN[@]} main AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages"
