#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the classes of every AAR on the class path (runtime AARs
# into target/classes, test-only ones into target/test-classes) and links the app's resources with
# the AARs' by Debian's aapt into target/resources.ap_ and the R sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # aar, classes dir
  local dir="$t/aar/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

res=() packages=()
IFS=: read -ra main <<< "$(cat "$t/aars-main.txt")"
for aar in "${main[@]}"; do
  dir=$(unpack "$aar" "$t/classes")
  case "$aar" in */com/android/support/*|*/android/arch/*) continue ;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
IFS=: read -ra all <<< "$(cat "$t/aars-test.txt")"
for aar in "${all[@]}"; do
  [[ " ${main[*]} " == *" $aar "* ]] || unpack "$aar" "$t/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
