#!/bin/sh
# Stand-in for the device's /system/bin/ping, which UPingService runs: links Debian's ping
# (iputils-ping, installed when missing) at that path. Needs root.
set -e
if ! command -v ping >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq iputils-ping >/dev/null
fi
mkdir -p /system/bin
ln -sf "$(command -v ping)" /system/bin/ping
