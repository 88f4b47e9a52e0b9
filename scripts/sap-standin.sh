#!/usr/bin/env bash
# Starts the SAP / HCM stand-in (stubs/sap/SapStandIn.java) in the background on 127.0.0.1:18080,
# the address the settings (service_data_sap.properties, hcm_user_conf.properties) point at.
# Usage: scripts/sap-standin.sh [DATA_DIR]   (default /tmp/sap-standin)
# Replies are read from DATA_DIR, requests recorded in DATA_DIR/requests; log and pid in DATA_DIR.
set -euo pipefail
cd "$(dirname "$0")/.."
DIR=${1:-/tmp/sap-standin}
PORT=18080
mkdir -p "$DIR/requests" "$DIR/get"
if (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; then
    echo "SAP stand-in already running on 127.0.0.1:$PORT"
    exit 0
fi
nohup java stubs/sap/SapStandIn.java "$PORT" "$DIR" > "$DIR/standin.log" 2>&1 &
echo $! > "$DIR/standin.pid"
for i in $(seq 1 30); do
    grep -q "SAP stand-in on" "$DIR/standin.log" 2>/dev/null && break
    sleep 1
done
echo "SAP stand-in on http://127.0.0.1:$PORT/ (pid $(cat "$DIR/standin.pid"), data $DIR, stop: kill \$(cat $DIR/standin.pid))"
