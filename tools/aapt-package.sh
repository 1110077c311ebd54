#!/bin/sh
# Android steps of a plain-Maven build, run by maven-antrun-plugin from the project root:
#   sh tools/aapt-package.sh explode DIR  - explode each DIR/*.aar into DIR/<name>/ (classes.jar, res/, AndroidManifest.xml, libs/)
#   sh tools/aapt-package.sh aapt DIR     - compile src/main/res plus the res/ of every AAR exploded in DIR with Debian's aapt:
#       R.java for com.tordeza and for every library package -> target/generated-sources/r
#       resources APK (binary manifest, resources.arsc, res/)     -> target/app.ap_
set -eu

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
JAR=${JAR:-jar}
BUILD_DIR=${BUILD_DIR:-target}
GEN=$BUILD_DIR/generated-sources/r
APK=$BUILD_DIR/app.ap_

explode() {
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    [ -d "$dir" ] && [ ! "$aar" -nt "$dir" ] && continue   # already exploded
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "../$(basename "$aar")")
    touch "$dir"
  done
}

run_aapt() {
  aars=$1
  if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
    echo "aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res" >&2
    exit 1
  fi
  set -- -S src/main/res            # the app's res first: it wins over the AARs' (overlays)
  pkgs="com.tordeza.base:com.tordeza.clinic:com.tordeza.questionbank:com.tordeza.share"   # module R classes the code names
  for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      set -- "$@" -S "$dir/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] || { echo "no package in $dir/AndroidManifest.xml" >&2; exit 1; }
    case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="${pkgs:+$pkgs:}$pkg" ;; esac
  done
  [ -d src/main/assets ] && set -- "$@" -A src/main/assets

  rm -rf "$GEN" "$APK"
  mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK_RES" \
    -J "$GEN" \
    --extra-packages "$pkgs" \
    -F "$APK" \
    "$@"
  echo "aapt: wrote $APK and R.java for com.tordeza:$pkgs"
}

case "${1:-}" in
  explode) explode "$2" ;;
  aapt) run_aapt "$2" ;;
  *) echo "usage: $0 explode DIR | aapt DIR" >&2; exit 2 ;;
esac
