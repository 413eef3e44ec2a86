#!/usr/bin/env bash
# ./run.sh test                    installs what is missing, starts the servers, runs all tests
# ./run.sh start URL TITLE NAME    the same servers, then the app showing the mixtape page at URL
# The servers are this machine's PostgreSQL, parse-server on 127.0.0.1:1337/parse and the mixtape
# website's stand-in on 127.0.0.1:80; what this script starts, it stops when it ends.
set -euo pipefail
cd "$(dirname "$0")"

install_missing() {
  local missing=()
  command -v aapt >/dev/null || missing+=(aapt)
  [ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
  command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
  command -v curl >/dev/null || missing+=(curl)
  if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
  fi
  [ -x server/node_modules/.bin/parse-server ] || (cd server && npm ci --no-audit --no-fund --loglevel=error)
}

pids=()
cluster=""
stop_servers() {
  for pid in "${pids[@]}"; do kill "$pid" 2>/dev/null || true; done
  if [ -n "$cluster" ]; then pg_ctlcluster $cluster stop || true; fi
}
trap stop_servers EXIT

wait_for() { # url
  for _ in $(seq 60); do curl -s -o /dev/null "$1" && return 0; sleep 1; done
  echo "no answer from $1" >&2; return 1
}

start_servers() {
  local first
  first=$(pg_lsclusters -h | head -n 1)
  if [ "$(echo "$first" | awk '{print $4}')" != online ]; then
    cluster=$(echo "$first" | awk '{print $1, $2}')
    pg_ctlcluster $cluster start
  fi
  local psql=(runuser -u postgres -- psql -qtA)
  [ "$("${psql[@]}" -c "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] ||
    "${psql[@]}" -c "CREATE ROLE parse LOGIN PASSWORD 'parse'"
  [ "$("${psql[@]}" -c "SELECT 1 FROM pg_database WHERE datname = 'parse'")" = 1 ] ||
    "${psql[@]}" -c "CREATE DATABASE parse OWNER parse"

  PARSE_SERVER_LOGS_FOLDER=target/parse-logs server/node_modules/.bin/parse-server --appId mixtapes \
    --masterKey local-master-key --databaseURI postgres://parse:parse@127.0.0.1:5432/parse \
    --serverURL http://127.0.0.1:1337/parse --port 1337 --mountPath /parse --allowClientClassCreation true \
    >target/parse-server.log 2>&1 &
  pids+=($!)
  python3 -m http.server 80 --bind 127.0.0.1 --directory stubs/site >target/site.log 2>&1 &
  pids+=($!)
  wait_for http://127.0.0.1:1337/parse/health
  wait_for http://127.0.0.1/mixtapes/summer-heat.html
}

case "${1:-}" in
  test)
    install_missing
    mkdir -p target
    start_servers
    mvn -B -q test
    ;;
  start)
    [ $# -eq 4 ] || { echo "usage: $0 start URL TITLE NAME" >&2; exit 2; }
    install_missing
    mkdir -p target
    start_servers
    mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
      -Dmixtape.url="$2" -Dmixtape.title="$3" -Dmixtape.name="$4"
    ;;
  *)
    echo "usage: $0 test | $0 start URL TITLE NAME" >&2
    exit 2
    ;;
esac
