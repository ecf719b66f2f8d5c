#!/bin/bash
# Builds every module and runs every test from a clean checkout.
# Installs Debian's aapt and android-framework-res first when they are missing.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B install "$@"
