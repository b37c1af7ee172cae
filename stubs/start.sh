#!/usr/bin/env bash
# Starts the app: the stubs/ servers on 127.0.0.1, then StartExample under Robolectric with the
# app's settings pointed at them; the servers stop when it ends.
set -eo pipefail
cd "$(dirname "$0")/.."
python3 stubs/server/servers.py 18801 18802 &
trap "kill $!" EXIT
sleep 1
mvn -q test -Dtest=StartExample -Djiliang.config.url=http://127.0.0.1:18801/ \
  -Djiliang.weather.url=http://127.0.0.1:18802/ 2>&1 | grep -v '^caution: excluded\|WARN: Android SDK'
