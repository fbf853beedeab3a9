#!/usr/bin/env bash
# Starts the stand-in (stubs/server.py), runs the example program (src/main/java/example) with the
# settings pointing at it, and stops the stand-in. Run after the README's build command.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-18791}
python3 stubs/server.py --port "$port" > /dev/null &
stub=$!
trap 'kill $stub' EXIT
for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
ROCKSKY_PDS="http://127.0.0.1:$port" ROCKSKY_JETSTREAM="ws://127.0.0.1:$port/subscribe" \
  mvn -B -q -Dstyle.color=never exec:java -Djna.library.path=native/target/release -Dexec.mainClass=example.ExampleKt \
  -Dexec.args="http://127.0.0.1:$port alice.test alice-pass"
