#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars (and target/aars-test), puts their classes
# on the class paths, patches their resources for Debian's aapt (API 29) and runs aapt over the
# app's resources and theirs, giving R for the app and for each AAR's package.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/aar-x $T/aar-test-classes $T/generated-sources/aapt $T/aapt
mkdir -p $T/aar-x $T/classes $T/aar-test-classes $T/generated-sources/aapt $T/aapt

unpack() { # aar, classes folder
  local d=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  done
  echo "$d"
}

RES=(); PKGS=()
for a in $T/aars/*.aar; do
  d=$(unpack "$a" $T/classes)
  [ -d "$d/res" ] || continue
  python3 build/patch_res.py "$d/res"
  RES+=(-S "$d/res")
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
for a in $T/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/aar-test-classes >/dev/null; done

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
