#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Called by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin (copy-dependencies) put every AAR into target/aar-files.
#   1. unpack each AAR once; the classes of its classes.jar and libs/*.jar go to target/aar-classes
#   2. target/classes = hard links to target/aar-classes, made afresh whenever the set of
#      source files (or of AARs) changes, so no class of a removed source file survives
#      (kotlinc never deletes its old outputs). target/classes is on javac's, kotlinc's and
#      surefire's class paths, which is how the AAR classes get there.
#   3. copy each AAR's res/ into a form aapt v1 can link against the API-29 framework-res.apk
#      (see fix_res_for_aapt1)
#   4. aapt v1: R.java for the app package, target/R.txt, target/resources.ap_ (Robolectric's
#      binary resources); then an R.java per library package from that library's R.txt
# usage: android-prep.sh BASEDIR TARGETDIR
set -euo pipefail
shopt -s nullglob

BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=${2:-$BASEDIR/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
SOURCES=$BASEDIR/src/main/java
AAR_FILES=$TARGET/aar-files
WORK=$TARGET/aars
AAR_CLASSES=$TARGET/aar-classes
CLASSES=$TARGET/classes
RGEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "android-prep: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# Rewrites aapt2-era library resource XML into what aapt v1 (Debian, API 29) accepts.
fix_res_for_aapt1() { # resdir
  local res=$1 values script
  # aapt2 accepts a forward @id/x inside a layout; aapt v1 wants @+id/x there
  find "$res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  values=$(find "$res" -path '*/values*/*.xml')
  [ -n "$values" ] || return 0
  # <id name="x"/>: aapt2 shorthand for <item type="id" name="x"/>
  # <attr format=".." name="android:x"/>: re-declares a framework attr; aapt v1 refuses the format
  # <attr name="android:lStar"/> (API 31): a local attr android_lStar keeps R.styleable.X_android_lStar
  # <dimen>30%</dimen>: aapt v1 takes a fraction only as <item type="dimen" format="fraction">
  sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    $values
  # <macro name="m">value</macro> (aapt2, material 1.6+): inline every @macro/m, then drop the macros
  script=$(grep -hoE '<macro name="[^"]+">[^<]*</macro>' $values \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1(["<[:space:]])|\2\\1|g#' || true)
  if [ -n "$script" ]; then
    printf '%s\n' "$script" > "$res/../macros.sed"
    grep -rlE '@macro/' "$res" | xargs -r sed -i -E -f "$res/../macros.sed"
    sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' $values
    if grep -rqE '@macro/|<macro' "$res"; then echo "android-prep: macros left in $res" >&2; exit 1; fi
  fi
}

# A changed set of AARs (a version bump) starts everything from scratch.
mkdir -p "$WORK"
aars=$(cd "$AAR_FILES" && ls -1 *.aar | sort)
if [ -f "$WORK/.aar-list" ] && [ "$aars" != "$(cat "$WORK/.aar-list")" ]; then
  echo "android-prep: library set changed, starting over"
  rm -rf "$WORK" "$AAR_CLASSES" "$CLASSES" "$RGEN" "$APK"
  mkdir -p "$WORK"
fi

# 1 + 3: unpack, classes, res
unpacked=0
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$WORK/$name
  if [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ]; then continue; fi
  rm -rf "$dir"
  extract "$aar" "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$AAR_CLASSES"
  done
  if [ -d "$dir/res" ]; then
    mkdir -p "$dir/res-aapt"
    for sub in "$dir"/res/*/; do
      sub=$(basename "$sub")
      # qualifier -vNN with NN >= 30: the framework-res.apk aapt links against is API 29
      if [[ $sub =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
      cp -r "$dir/res/$sub" "$dir/res-aapt/$sub"
    done
    fix_res_for_aapt1 "$dir/res-aapt"
  fi
  touch "$dir/.done"
  unpacked=$((unpacked + 1))
done
rm -f "$AAR_CLASSES/META-INF/MANIFEST.MF"
[ "$aars" = "$(cat "$WORK/.aar-list" 2>/dev/null)" ] || echo "$aars" > "$WORK/.aar-list"
echo "android-prep: $unpacked AAR(s) unpacked, $(echo "$aars" | grep -c .) in all"

# 2: fresh target/classes when the source files or the AARs changed
stamp=$( { echo "$aars"; (cd "$SOURCES" && find . -type f | sort); } | cksum)
if [ "$stamp" != "$(cat "$CLASSES/.android-prep-stamp" 2>/dev/null)" ]; then
  echo "android-prep: source list or libraries changed: fresh target/classes"
  rm -rf "$CLASSES" "$TARGET/maven-status/maven-compiler-plugin/compile"
  mkdir -p "$CLASSES"
  cp -al "$AAR_CLASSES/." "$CLASSES/" 2>/dev/null || cp -a "$AAR_CLASSES/." "$CLASSES/"
  echo "$stamp" > "$CLASSES/.android-prep-stamp"
fi

# 4a: aapt v1 aborts ("First type is not attr!") when type id 0x01 holds anything but attr, so
# when public.xml puts attr elsewhere (0x7f04...), every other type must be pinned too, away from
# 0x01. This writes one dummy resource of each type public.xml does not pin, with a <public> that
# gives it the next free type id (attr itself gets 0x01 when public.xml does not pin it).
gen_type_pins() { # outdir
  mkdir -p "$1/values"
  cat "$APP_RES"/values*/*.xml 2>/dev/null | tr '\n' ' ' | awk -v types="$TYPE_NAMES" '
    function hex(s,  i, n) { n = 0; s = tolower(s)
      for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
      return n }
    { s = $0
      while (match(s, /<public [^>]*>/)) {
        tag = substr(s, RSTART, RLENGTH); s = substr(s, RSTART + RLENGTH)
        if (!match(tag, /type="[a-z]+"/)) continue
        t = substr(tag, RSTART + 6, RLENGTH - 7)
        if (!match(tag, /id="0x7f[0-9a-fA-F][0-9a-fA-F]/)) continue
        id = hex(substr(tag, RSTART + 8, 2)); pinned[t] = id; used[id] = 1 } }
    END {
      n = split(types, T, " "); P = "aapt1_type_pin"
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by tools/android-prep.sh -->\n<resources>"
      if (!("attr" in pinned)) { if (1 in used) { print "public.xml gives type id 0x01 to a type other than attr" > "/dev/stderr"; exit 1 }
                                 pinned["attr"] = 1; used[1] = 1; gen["attr"] = 1 }
      next_id = 2
      for (i = 1; i <= n; i++) { t = T[i]; if (t in pinned) continue
        while (next_id in used) next_id++
        pinned[t] = next_id; used[next_id] = 1; gen[t] = 1 }
      for (i = 1; i <= n; i++) { t = T[i]; if (!(t in gen)) continue
        if (t == "attr") d = "<attr name=\"" P "\" format=\"boolean\"/>"
        else if (t == "array") d = "<array name=\"" P "\"><item>0</item></array>"
        else if (t == "bool") d = "<bool name=\"" P "\">false</bool>"
        else if (t == "color") d = "<color name=\"" P "\">#00000000</color>"
        else if (t == "dimen") d = "<dimen name=\"" P "\">0dp</dimen>"
        else if (t == "fraction") d = "<item type=\"fraction\" name=\"" P "\">0%</item>"
        else if (t == "id") d = "<item type=\"id\" name=\"" P "\"/>"
        else if (t == "integer") d = "<integer name=\"" P "\">0</integer>"
        else if (t == "plurals") d = "<plurals name=\"" P "\"><item quantity=\"other\">-</item></plurals>"
        else if (t == "string") d = "<string name=\"" P "\">-</string>"
        else if (t == "style") d = "<style name=\"" P "\"/>"
        else d = "<item type=\"" t "\" name=\"" P "\">@null</item>"
        printf "    %s\n    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", d, t, P, pinned[t] }
      print "</resources>" }' > "$TARGET/type_pins.xml.new"
  # keep the old file (and its time stamp) when nothing changed
  if cmp -s "$TARGET/type_pins.xml.new" "$1/values/type_pins.xml"; then rm "$TARGET/type_pins.xml.new"
  else mv "$TARGET/type_pins.xml.new" "$1/values/type_pins.xml"; fi
}
TYPE_NAMES="anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap navigation plurals raw string style transition xml"
PIN_RES=$TARGET/aapt-type-pins
gen_type_pins "$PIN_RES"

# 4b: aapt, when something it reads is newer than its last output
res_args=(-S "$APP_RES" -S "$PIN_RES")
for dir in "$WORK"/*/; do
  [ -n "$(ls -A "${dir}res-aapt" 2>/dev/null)" ] && res_args+=(-S "${dir}res-aapt")
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
inputs=("$APP_RES" "$PIN_RES" "$MANIFEST" "$WORK/.aar-list")
[ -d "$APP_ASSETS" ] && inputs+=("$APP_ASSETS")
if [ -f "$APK" ] && [ -d "$RGEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "android-prep: resources up to date"
  exit 0
fi

rm -rf "$RGEN" "$APK"; mkdir -p "$RGEN"
# aapt v1 links against API 29, which lacks foregroundServiceType="systemExempted" (API 34):
# aapt reads a copy without that attribute; Robolectric reads the manifest itself
mkdir -p "$TARGET/aapt-manifest"
sed -E 's#android:foregroundServiceType="[^"]*"##' "$MANIFEST" > "$TARGET/aapt-manifest/AndroidManifest.xml"
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
# App resources first (-S order = priority), then the libraries (their names do not overlap).
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$TARGET/aapt-manifest/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$RGEN" --output-text-symbols "$TARGET" \
  -F "$APK"

# Library R classes, as the Android Gradle plugin makes them: each library package gets the
# symbols of its own R.txt, with the values of the app's table (target/R.txt). (aapt's
# --extra-packages would copy all ~7000 symbols into every package: 75 MB of R.java.)
# A symbol the app's table lacks (from a dropped -v30+ folder) becomes 0 or { }.
n=0
for dir in "$WORK"/*/; do
  [ -s "${dir}R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
  out=$RGEN/${p//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    { key = $2 " " $3
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      v = (key in val) ? val[key] : ($1 == "int[]" ? "{ }" : "0")
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { printf "/* generated by tools/android-prep.sh from R.txt */\npackage %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$TARGET/R.txt" "${dir}R.txt" > "$out"
  n=$((n + 1))
done
echo "android-prep: aapt done: R.java for $app_pkg and $n library packages, $APK"
