#!/usr/bin/env python3
"""Small replacements, on 127.0.0.1, for the app's two remote services.

- Remote config: POST /api/queryConfigByKey with form field key answers
  {"code": 200, "obj": ..., "closeAd": ...} from that key's entry in config.json; an unknown
  key gets a 404 error answer.
- Weather: GET /wtr-v3/weather/all?locationKey=weathercn:<code>&... answers the reading for that
  city code from weather.json; an unknown location gets a 404 error answer.

Usage: servers.py CONFIG_PORT WEATHER_PORT (runs until stopped).
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


class ConfigHandler(Handler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        entry = load("config.json").get(form.get("key", [""])[0])
        if urlparse(self.path).path != "/api/queryConfigByKey" or entry is None:
            return self.answer(404, {"code": 404, "msg": "unknown key"})
        self.answer(200, dict(code=200, **entry))


class WeatherHandler(Handler):
    def do_GET(self):
        url = urlparse(self.path)
        location = parse_qs(url.query).get("locationKey", [""])[0]
        reading = load("weather.json").get(location.removeprefix("weathercn:"))
        if url.path != "/wtr-v3/weather/all" or reading is None:
            return self.answer(404, {"status": 404, "msg": "unknown location"})
        self.answer(200, reading)


if __name__ == "__main__":
    servers = [ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), ConfigHandler),
               ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), WeatherHandler)]
    for server in servers[1:]:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    servers[0].serve_forever()
