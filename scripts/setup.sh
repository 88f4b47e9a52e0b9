#!/usr/bin/env bash
# Everything the program needs beside itself: PostgreSQL (scripts/db.sh, arguments passed on),
# the font the PDF prints use (Debian's fonts-droid-fallback, it has the Chinese glyphs) and the
# SAP / HCM stand-in on 127.0.0.1:18080 (scripts/sap-standin.sh, replies in /tmp/sap-standin).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh "$@"
if [ ! -f /usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq fonts-droid-fallback >/dev/null
fi
bash scripts/sap-standin.sh
