#!/usr/bin/env python3
"""Stand-in for the outside services of the rocksky_uniffi core, for tests and the example.

One process on 127.0.0.1 serves:
  * a PDS stand-in (sign-in service, so a plain stand-in): com.atproto.server.createSession /
    refreshSession for the accounts in accounts.json or given as --account handle:password, and an
    in-memory repo per account (com.atproto.repo.createRecord/putRecord/deleteRecord/listRecords/
    getRecord);
  * the AppView reads that the core makes (app.rocksky.*), computed from the records in that repo;
  * /subscribe: a WebSocket feed of the repo's commits in the Jetstream style, replayed from the
    `cursor` (microseconds) a subscriber gives;
  * /ws: a WebSocket relay for remote control (a server that commands other machines: a plain
    stand-in) that keeps each account's devices, their state and the primary device.
Python 3 standard library only. Start: python3 stubs/server.py --port 18790
"""
import argparse, base64, hashlib, http.server, itertools, json, os, socketserver, struct, threading, time
from urllib.parse import urlparse, parse_qs

LOCK = threading.RLock()
CHANGED = threading.Condition(LOCK)
ACCOUNTS = {}      # handle or did -> account {handle, did, password}
TOKENS = {}        # access or refresh token -> (kind, did)
REPOS = {}         # did -> collection -> rkey -> {"uri", "cid", "value"}
EVENTS = []        # (time_us, jetstream event)
PLAYLISTS = {}     # id -> {"id", "owner", "name", "comment", "songs": [song uri], "createdAt"}
NOTIFICATIONS = {} # did -> [notification view], made by likes, follows and shouts aimed at that user
SEQ = itertools.count(1)


class XrpcError(Exception):
    def __init__(self, status, error, message):
        super().__init__(message)
        self.status, self.error, self.message = status, error, message


def now_iso():
    return time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime()) + "Z"


def new_token(kind, did):
    token = f"{kind}-{base64.urlsafe_b64encode(os.urandom(18)).decode()}"
    TOKENS[token] = (kind, did)
    return token


def session_of(account):
    return {"accessJwt": new_token("access", account["did"]), "refreshJwt": new_token("refresh", account["did"]),
            "did": account["did"], "handle": account["handle"]}


def caller(headers, kind="access"):
    auth = headers.get("Authorization", "")
    entry = TOKENS.get(auth[7:]) if auth.startswith("Bearer ") else None
    if not entry or entry[0] != kind:
        raise XrpcError(401, "AuthRequired", "a valid bearer token is required")
    return entry[1]


def need(params, name):
    if params.get(name) in (None, ""):
        raise XrpcError(400, "InvalidRequest", f"missing parameter {name}")
    return params[name]


# ---- PDS ----------------------------------------------------------------------------------------

def new_rkey():
    return f"{int(time.time() * 1000):x}{next(SEQ):04x}"


def commit(did, collection, rkey, operation, record=None):
    """Applies one change to the repo and appends it to the event feed."""
    repo = REPOS.setdefault(did, {}).setdefault(collection, {})
    uri = f"at://{did}/{collection}/{rkey}"
    cid = "bafy" + hashlib.sha256(json.dumps(record, sort_keys=True).encode()).hexdigest()[:40]
    if operation == "delete":
        if rkey not in repo:
            raise XrpcError(404, "RecordNotFound", f"no record {uri}")
        del repo[rkey]
    else:
        repo[rkey] = {"uri": uri, "cid": cid, "value": record}
    event = {"did": did, "time_us": int(time.time() * 1e6), "kind": "commit",
             "commit": {"operation": operation, "collection": collection, "rkey": rkey}}
    if operation != "delete":
        event["commit"].update(record=record, cid=cid)
    EVENTS.append((event["time_us"], event))
    if operation == "create":
        notify(did, collection, uri, record)
    CHANGED.notify_all()
    return {"uri": uri, "cid": cid}


def owner_of(uri):
    return uri.split("/")[2] if uri and uri.startswith("at://") else None


def notify(actor, collection, uri, record):
    """A like, follow or shout aimed at another user becomes a notification for that user."""
    kind = {"app.rocksky.like": "like", "app.rocksky.graph.follow": "follow", "app.rocksky.shout": "shout"}.get(collection)
    if not kind:
        return
    subject = record.get("subject")
    targets = {subject} if kind == "follow" else {owner_of((subject or {}).get("uri")), owner_of((record.get("parent") or {}).get("uri"))}
    for target in targets - {None, actor}:
        NOTIFICATIONS.setdefault(target, []).append({
            "id": f"n{next(SEQ)}", "notificationType": kind, "read": False, "createdAt": now_iso(),
            "subjectUri": subject if kind == "follow" else subject.get("uri"),
            "shoutId": uri if kind == "shout" else None, "shoutContent": record.get("message") if kind == "shout" else None,
            "actor": profile_view(actor)})


def pds(nsid, params, body, headers):
    if nsid == "com.atproto.server.createSession":
        account = ACCOUNTS.get(need(body, "identifier"))
        if not account or account["password"] != body.get("password"):
            raise XrpcError(401, "AuthenticationRequired", "invalid identifier or password")
        return session_of(account)
    if nsid == "com.atproto.server.refreshSession":
        did = caller(headers, "refresh")
        return session_of(ACCOUNTS[did])
    did = caller(headers)
    if nsid in ("com.atproto.repo.createRecord", "com.atproto.repo.putRecord", "com.atproto.repo.deleteRecord"):
        if need(body, "repo") not in (did, ACCOUNTS[did]["handle"]):
            raise XrpcError(403, "Forbidden", "a repo can only be written by its owner")
        collection = need(body, "collection")
        if nsid.endswith("deleteRecord"):
            commit(did, collection, need(body, "rkey"), "delete")
            return {}
        rkey = body.get("rkey") or new_rkey()
        exists = rkey in REPOS.get(did, {}).get(collection, {})
        return commit(did, collection, rkey, "update" if exists else "create", need(body, "record"))
    repo = ACCOUNTS.get(need(params, "repo"), {}).get("did")
    records = REPOS.get(repo, {}).get(need(params, "collection"), {})
    if nsid == "com.atproto.repo.getRecord":
        if need(params, "rkey") not in records:
            raise XrpcError(404, "RecordNotFound", "no such record")
        return records[params["rkey"]]
    if nsid == "com.atproto.repo.listRecords":
        keys = sorted(records)
        start = keys.index(params["cursor"]) + 1 if params.get("cursor") in keys else 0
        page = keys[start:start + int(params.get("limit", 50))]
        reply = {"records": [records[k] for k in page]}
        if start + len(page) < len(keys):
            reply["cursor"] = page[-1]
        return reply
    raise XrpcError(404, "MethodNotImplemented", f"{nsid} is not served here")


# ---- AppView ------------------------------------------------------------------------------------

def records_of(collection, did=None):
    """(did, uri, value) of every record of a collection, of one account or of all."""
    out = []
    for owner, repo in REPOS.items():
        if did in (None, owner):
            out += [(owner, r["uri"], r["value"]) for r in repo.get(collection, {}).values()]
    return out


def did_of(actor):
    account = ACCOUNTS.get(actor) or ACCOUNTS.get(actor.split("/")[2] if actor.startswith("at://") else "")
    if not account:
        raise XrpcError(404, "NotFound", f"no actor {actor}")
    return account["did"]


def page(items, params, key):
    offset = int(params.get("offset") or params.get("cursor") or 0)
    limit = int(params.get("limit") or 50)
    reply = {key: items[offset:offset + limit]}
    if offset + limit < len(items):
        reply["cursor"] = str(offset + limit)
    return reply


def profile_view(did):
    a = ACCOUNTS[did]
    return {"id": did, "did": did, "handle": a["handle"], "displayName": a["handle"].split(".")[0], "avatar": None}


def scrobbles(did=None, start=None, end=None):
    """(did, uri, record) of scrobbles, newest first, in the optional time window."""
    out = [r for r in records_of("app.rocksky.scrobble", did)
           if (not start or r[2].get("createdAt", "") >= start) and (not end or r[2].get("createdAt", "") <= end)]
    return sorted(out, key=lambda r: r[2].get("createdAt", ""), reverse=True)


def likes_of(uri):
    return [owner for owner, _, like in records_of("app.rocksky.like") if like.get("subject", {}).get("uri") == uri]


def scrobble_view(did, uri, r, viewer=None):
    likers = likes_of(uri)
    return {"id": uri, "uri": uri, "title": r.get("title"), "artist": r.get("artist"), "albumArtist": r.get("albumArtist"),
            "album": r.get("album"), "albumArt": r.get("albumArtUrl"), "handle": ACCOUNTS[did]["handle"], "did": did,
            "trackUri": r.get("songUri"), "artistUri": r.get("artistUri"), "albumUri": r.get("albumUri"),
            "createdAt": r.get("createdAt"), "liked": viewer in likers, "likesCount": len(likers)}


def counted(collection, key_of, plays, view):
    """Views of the catalog records of a collection, one per identity hash, with play counts."""
    seen = {}
    for owner, uri, r in records_of(collection):
        seen.setdefault(r.get("sha256"), (uri, r))
    out = []
    for sha, (uri, r) in seen.items():
        mine = [p for p in plays if key_of(p[2]) == sha]
        out.append(dict(view(uri, r), sha256=sha, playCount=len(mine), uniqueListeners=len({p[0] for p in mine})))
    return sorted(out, key=lambda v: (-v["playCount"], v.get("title") or v.get("name") or ""))


def song_key(r):
    return identity_hash(r.get("title", ""), r.get("artist", ""), r.get("album", ""))


def album_key(r):
    return identity_hash(r.get("album", ""), r.get("albumArtist", ""))


def artist_key(r):
    return identity_hash(r.get("albumArtist", ""))


def identity_hash(*parts):
    """The core's canonical hash: parts trimmed, lowercased and joined by " - "."""
    return hashlib.sha256(" - ".join(p.strip().lower() for p in parts).encode()).hexdigest()


def song_view(uri, r):
    return {"id": uri, "uri": uri, "title": r.get("title"), "artist": r.get("artist"), "albumArtist": r.get("albumArtist"),
            "album": r.get("album"), "albumArt": r.get("albumArtUrl"), "albumUri": r.get("albumUri"),
            "artistUri": r.get("artistUri"), "durationMs": r.get("durationMs"), "trackNumber": r.get("trackNumber")}


def album_view(uri, r):
    return {"id": uri, "uri": uri, "title": r.get("title"), "artist": r.get("artist"), "artistUri": r.get("artistUri"),
            "year": r.get("year"), "albumArt": r.get("albumArtUrl"), "releaseDate": r.get("releaseDate")}


def artist_view(uri, r):
    return {"id": uri, "uri": uri, "name": r.get("name"), "picture": r.get("pictureUrl"), "tags": r.get("tags", []),
            "genres": sorted({s.get("genre") for _, _, s in records_of("app.rocksky.song")
                              if s.get("albumArtist") == r.get("name") and s.get("genre")})}


def songs(plays, genre=None):
    return [v for v in counted("app.rocksky.song", song_key, plays, song_view)
            if not genre or any(s.get("genre") == genre for _, u, s in records_of("app.rocksky.song") if u == v["uri"])]


def catalog(collection, key, view, plays, genre):
    items = counted(collection, key, plays, view)
    if genre:
        items = [v for v in items if genre in v.get("genres", []) or any(
            s.get("genre") == genre and key(s) == v["sha256"] for _, _, s in records_of("app.rocksky.song"))]
    return items


def loved(did):
    liked = {l.get("subject", {}).get("uri") for _, _, l in records_of("app.rocksky.like", did)}
    shas = {r.get("sha256") for _, u, r in records_of("app.rocksky.song") if u in liked}
    return [v for v in songs(scrobbles()) if v["sha256"] in shas]


def follows_of(did):
    return [f["subject"] for _, _, f in records_of("app.rocksky.graph.follow", did)]


def followers_of(did):
    return [owner for owner, _, f in records_of("app.rocksky.graph.follow") if f.get("subject") == did]


def match_song(params):
    title, artist = need(params, "title").strip().lower(), need(params, "artist").strip().lower()
    for _, uri, song in records_of("app.rocksky.song"):
        by_id = params.get("mbId") and song.get("mbid") == params["mbId"] or \
            params.get("isrc") and song.get("isrc") == params["isrc"]
        if by_id or (song.get("title", "").strip().lower() == title and song.get("artist", "").strip().lower() == artist):
            return dict(song, uri=uri)
    raise XrpcError(404, "NotFound", f"no song matches {params['title']!r} by {params['artist']!r}")


def record_at(uri, collection):
    for owner, u, r in records_of(collection):
        if u == uri:
            return owner, r
    raise XrpcError(404, "NotFound", f"no {collection} record {uri}")


def playlist(key):
    for x in PLAYLISTS.values():
        if key in (x["id"], x["uri"]):
            return x
    raise XrpcError(404, "NotFound", f"no playlist {key}")


def playlist_view(x):
    tracks = [song_view(u, r) for u in x["songs"] for _, uu, r in records_of("app.rocksky.song") if uu == u]
    return {k: x[k] for k in ("id", "uri", "name", "comment", "createdAt")} | {"owner": x["owner"], "songCount": len(tracks), "tracks": tracks}


def at(uri, collection):
    """(owner, uri, record) of one record."""
    owner, record = record_at(uri, collection)
    return owner, uri, record


def notifications_for(did):
    return NOTIFICATIONS.get(did, [])[::-1]


def list_notifications(p, me):
    items = notifications_for(me)
    reply = page(items, {"limit": p.get("limit"), "cursor": p.get("cursor")}, "notifications")
    reply["unreadCount"] = sum(not n["read"] for n in items)
    return reply


def update_seen(body, me):
    ids = set(body.get("ids", []))
    changed = [n for n in NOTIFICATIONS.get(me, []) if n["id"] in ids and not n["read"]]
    for n in changed:
        n["read"] = True
    return {"updated": len(changed)}


APPVIEW = {
    "app.rocksky.song.matchSong": lambda p, me: match_song(p),
    "app.rocksky.actor.getProfile": lambda p, me: profile_view(did_of(need(p, "did"))),
    "app.rocksky.graph.getFollows": lambda p, me: page([profile_view(d) for d in follows_of(did_of(need(p, "actor"))) if d in ACCOUNTS], p, "follows"),
    "app.rocksky.graph.getFollowers": lambda p, me: page([profile_view(d) for d in followers_of(did_of(need(p, "actor")))], p, "followers"),
    "app.rocksky.graph.getKnownFollowers": lambda p, me: page([profile_view(d) for d in followers_of(did_of(need(p, "actor")))
                                                               if d in follows_of(me)], p, "followers"),
    "app.rocksky.actor.getActorScrobbles": lambda p, me: page([scrobble_view(*s, me) for s in scrobbles(did_of(need(p, "did")))], p, "scrobbles"),
    "app.rocksky.scrobble.getScrobble": lambda p, me: scrobble_view(*at(need(p, "uri"), "app.rocksky.scrobble"), me),
    "app.rocksky.scrobble.getScrobbles": lambda p, me: page([scrobble_view(*s, me) for s in scrobbles()
        if (not p.get("did") or s[0] == did_of(p["did"])) and (p.get("following") != "true" or s[0] in follows_of(me))], p, "scrobbles"),
    "app.rocksky.actor.getActorSongs": lambda p, me: page([v for v in songs(scrobbles(did_of(need(p, "did")))) if v["playCount"]], p, "songs"),
    "app.rocksky.actor.getActorLovedSongs": lambda p, me: page(loved(did_of(need(p, "did"))), p, "tracks"),
    "app.rocksky.actor.getActorAlbums": lambda p, me: page([v for v in counted("app.rocksky.album", album_key,
        scrobbles(did_of(need(p, "did"))), album_view) if v["playCount"]], p, "albums"),
    "app.rocksky.actor.getActorArtists": lambda p, me: page([v for v in counted("app.rocksky.artist", artist_key,
        scrobbles(did_of(need(p, "did"))), artist_view) if v["playCount"]], p, "artists"),
    "app.rocksky.charts.getTopTracks": lambda p, me: page([v for v in songs(scrobbles(None, p.get("startDate"), p.get("endDate")))
        if v["playCount"]], p, "tracks"),
    "app.rocksky.charts.getTopArtists": lambda p, me: page([v for v in counted("app.rocksky.artist", artist_key,
        scrobbles(None, p.get("startDate"), p.get("endDate")), artist_view) if v["playCount"]], p, "artists"),
    "app.rocksky.album.getAlbumTracks": lambda p, me: {"tracks": [v for v in songs(scrobbles())
        if identity_hash(v.get("album") or "", v.get("albumArtist") or "") == album_key_of(need(p, "uri"))]},
    "app.rocksky.artist.getArtistTracks": lambda p, me: page([v for v in songs(scrobbles())
        if identity_hash(v.get("albumArtist") or "") == artist_key_of(need(p, "uri"))], p, "tracks"),
    "app.rocksky.artist.getArtistAlbums": lambda p, me: {"albums": [v for v in counted("app.rocksky.album", album_key, scrobbles(), album_view)
        if identity_hash(v.get("artist") or "") == artist_key_of(need(p, "uri"))]},
    "app.rocksky.song.getSongs": lambda p, me: page(songs(scrobbles(), p.get("genre")), p, "songs"),
    "app.rocksky.album.getAlbums": lambda p, me: page(catalog("app.rocksky.album", album_key, album_view, scrobbles(), p.get("genre")), p, "albums"),
    "app.rocksky.artist.getArtists": lambda p, me: page(catalog("app.rocksky.artist", artist_key, artist_view, scrobbles(), p.get("genre")), p, "artists"),
    "app.rocksky.stats.getGlobalStats": lambda p, me: {"scrobbles": len(scrobbles()), "users": len(REPOS),
        "artists": len({r.get("sha256") for _, _, r in records_of("app.rocksky.artist")}),
        "albums": len({r.get("sha256") for _, _, r in records_of("app.rocksky.album")}),
        "tracks": len({r.get("sha256") for _, _, r in records_of("app.rocksky.song")})},
    "app.rocksky.notification.listNotifications": list_notifications,
    "app.rocksky.notification.getUnreadCount": lambda p, me: {"count": sum(not n["read"] for n in NOTIFICATIONS.get(me, []))},
}


def shouts(pick):
    return sorted(({"uri": u, "did": o, "handle": ACCOUNTS[o]["handle"], "message": r.get("message"), "gif": r.get("gif"),
                    "subject": r.get("subject"), "parent": r.get("parent"), "createdAt": r.get("createdAt"),
                    "replies": sum((x.get("parent") or {}).get("uri") == u for _, _, x in records_of("app.rocksky.shout"))}
                   for o, u, r in records_of("app.rocksky.shout") if pick(r)), key=lambda v: v["createdAt"], reverse=True)


def subject_shouts(p, key):
    uri = need(p, key)
    return page(shouts(lambda r: r.get("subject", {}).get("uri") in (uri, f"at://{uri}") and not r.get("parent")), p, "shouts")


def listeners(plays, p, recent):
    by = {}
    for owner, _, r in plays:
        entry = by.setdefault(owner, {"did": owner, "handle": ACCOUNTS[owner]["handle"], "playCount": 0, "lastPlayed": ""})
        entry["playCount"] += 1
        entry["lastPlayed"] = max(entry["lastPlayed"], r.get("createdAt", ""))
    order = (lambda e: e["lastPlayed"]) if recent else (lambda e: e["playCount"])
    return page(sorted(by.values(), key=order, reverse=True), p, "listeners")


def plays_of(uri, collection, key):
    sha = record_at(uri, collection)[1].get("sha256")
    return [s for s in scrobbles() if key(s[2]) == sha]


def artists_of(did):
    return {artist_key(r) for _, _, r in scrobbles(did)}


def neighbours(did):
    mine = artists_of(did)
    out = [{"did": o, "handle": ACCOUNTS[o]["handle"], "sharedArtists": len(mine & artists_of(o))}
           for o in REPOS if o != did and mine & artists_of(o)]
    return sorted(out, key=lambda n: -n["sharedArtists"])


def recommend(p, collection, key, view):
    did = did_of(need(p, "did"))
    heard = {key(r) for _, _, r in scrobbles(did)}
    plays = [s for n in neighbours(did) for s in scrobbles(n["did"]) if key(s[2]) not in heard]
    items = [v for v in counted(collection, key, plays, view) if v["playCount"]]
    return items[:int(p.get("limit") or 10)]


def chart(p):
    did = did_of(p["did"]) if p.get("did") else None
    days = {}
    for owner, _, r in scrobbles(did, p.get("from"), p.get("to")):
        if any(p.get(k) and r.get(k) != p[k] for k in ("artistUri", "albumUri", "songUri")):
            continue
        if p.get("genre") and r.get("genre") != p["genre"]:
            continue
        day = r.get("createdAt", "")[:10]
        days[day] = days.get(day, 0) + 1
    return {"scrobbles": [{"date": d, "count": c} for d, c in sorted(days.items())]}


def song_lookup(p):
    for _, u, r in records_of("app.rocksky.song"):
        if u == p.get("uri") or (p.get("mbid") and r.get("mbid") == p["mbid"]) or (p.get("isrc") and r.get("isrc") == p["isrc"]) \
                or (p.get("spotifyId") and p["spotifyId"] in (r.get("spotifyLink") or "")):
            return next(v for v in songs(scrobbles()) if v["sha256"] == r.get("sha256"))
    raise XrpcError(404, "NotFound", "no such song")


def search(p):
    q = need(p, "query").lower()
    hit = lambda *vals: any(q in (v or "").lower() for v in vals)
    return {"songs": [v for v in songs(scrobbles()) if hit(v["title"], v["artist"])],
            "albums": [v for v in counted("app.rocksky.album", album_key, scrobbles(), album_view) if hit(v["title"], v["artist"])],
            "artists": [v for v in counted("app.rocksky.artist", artist_key, scrobbles(), artist_view) if hit(v["name"])],
            "profiles": [profile_view(d) for d in REPOS if hit(ACCOUNTS[d]["handle"])]}


FEEDS = {"all": "every scrobble", "following": "scrobbles of the accounts you follow"}


def feed_uri(name):
    return f"at://rocksky.stand-in/app.rocksky.feed.generator/{name}"


def feed_name(feed):
    name = feed.rsplit("/", 1)[-1]
    if name not in FEEDS:
        raise XrpcError(404, "NotFound", f"no feed {feed}")
    return name


def feed_view(feed):
    name = feed_name(feed)
    return {"uri": feed_uri(name), "displayName": name, "description": FEEDS[name]}


def feed_items(feed, me):
    name = feed_name(feed)
    return [scrobble_view(*s, me) for s in scrobbles() if name == "all" or s[0] in follows_of(me or "")]


def stories(p, me):
    latest = {}
    for s in scrobbles():
        if p.get("following") == "true" and s[0] not in follows_of(me or ""):
            continue
        latest.setdefault(s[0], scrobble_view(*s, me))
    return {"stories": list(latest.values())[:int(p.get("size") or 10)]}


def status_of(did):
    return REPOS.get(did, {}).get("app.rocksky.actor.status", {}).get("self", {}).get("value")


def device(player_id):
    for room in RELAY.values():
        if player_id in room["devices"]:
            return room["devices"][player_id]
    raise XrpcError(404, "NotFound", f"no player {player_id}")


def currently_playing(p, me):
    if p.get("playerId"):
        d = device(p["playerId"])
        return {"playerId": p["playerId"], "name": d["name"], "status": d["status"], "track": d["nowPlaying"]}
    did = did_of(p["actor"]) if p.get("actor") else me
    return {"did": did, "track": status_of(did)}


def stats(did):
    plays = scrobbles(did)
    return {"scrobbles": len(plays), "artists": len({artist_key(r) for _, _, r in plays}),
            "albums": len({album_key(r) for _, _, r in plays}), "tracks": len({song_key(r) for _, _, r in plays}),
            "lovedTracks": len(records_of("app.rocksky.like", did))}


def wrapped(p):
    did, year = did_of(need(p, "did")), p.get("year") or time.strftime("%Y", time.gmtime())
    plays = [s for s in scrobbles(did) if s[2].get("createdAt", "").startswith(str(year))]
    return {"did": did, "year": int(year), "scrobbles": len(plays),
            "topTracks": [v for v in songs(plays) if v["playCount"]][:5],
            "topArtists": [v for v in counted("app.rocksky.artist", artist_key, plays, artist_view) if v["playCount"]][:5]}


def compatibility(p, me):
    other = did_of(need(p, "did"))
    mine, theirs = artists_of(me or ""), artists_of(other)
    shared = mine & theirs
    return {"did": other, "compatibility": round(100 * len(shared) / len(mine | theirs)) if mine | theirs else 0,
            "sharedArtists": [r.get("name") for _, _, r in records_of("app.rocksky.artist") if r.get("sha256") in shared]}


APPVIEW.update({
    "app.rocksky.album.getAlbum": lambda p, me: dict(next(v for v in counted("app.rocksky.album", album_key, scrobbles(), album_view)
        if v["sha256"] == album_key_of(need(p, "uri"))), tracks=APPVIEW["app.rocksky.album.getAlbumTracks"](p, me)["tracks"]),
    "app.rocksky.artist.getArtist": lambda p, me: next(v for v in counted("app.rocksky.artist", artist_key, scrobbles(), artist_view)
        if v["sha256"] == artist_key_of(need(p, "uri"))),
    "app.rocksky.song.getSong": lambda p, me: song_lookup(p),
    "app.rocksky.feed.search": lambda p, me: search(p),
    "app.rocksky.stats.getStats": lambda p, me: stats(did_of(need(p, "did"))),
    "app.rocksky.stats.getWrapped": lambda p, me: wrapped(p),
    "app.rocksky.charts.getScrobblesChart": lambda p, me: chart(p),
    "app.rocksky.actor.getActorNeighbours": lambda p, me: {"neighbours": neighbours(did_of(need(p, "did")))},
    "app.rocksky.actor.getActorCompatibility": lambda p, me: compatibility(p, me),
    "app.rocksky.artist.getArtistListeners": lambda p, me: listeners(plays_of(need(p, "uri"), "app.rocksky.artist", artist_key), p, False),
    "app.rocksky.artist.getArtistRecentListeners": lambda p, me: listeners(plays_of(need(p, "uri"), "app.rocksky.artist", artist_key), p, True),
    "app.rocksky.song.getSongRecentListeners": lambda p, me: listeners(plays_of(need(p, "uri"), "app.rocksky.song", song_key), p, True),
    "app.rocksky.shout.getProfileShouts": lambda p, me: subject_shouts({**p, "did": did_of(need(p, "did"))}, "did"),
    "app.rocksky.shout.getAlbumShouts": lambda p, me: subject_shouts(p, "uri"),
    "app.rocksky.shout.getArtistShouts": lambda p, me: subject_shouts(p, "uri"),
    "app.rocksky.shout.getTrackShouts": lambda p, me: subject_shouts(p, "uri"),
    "app.rocksky.shout.getShoutReplies": lambda p, me: page(shouts(lambda r: (r.get("parent") or {}).get("uri") == need(p, "uri")), p, "shouts"),
    "app.rocksky.feed.getFeed": lambda p, me: page(feed_items(need(p, "feed"), me), p, "feed"),
    "app.rocksky.feed.getFeedGenerator": lambda p, me: {"view": feed_view(need(p, "feed"))},
    "app.rocksky.feed.getFeedGenerators": lambda p, me: {"feeds": [feed_view(n) for n in FEEDS][:int(p.get("size") or 10)]},
    "app.rocksky.feed.getStories": lambda p, me: stories(p, me),
    "app.rocksky.recommendation.getRecommendations": lambda p, me: {"tracks": recommend(p, "app.rocksky.song", song_key, song_view)},
    "app.rocksky.recommendation.getAlbumRecommendations": lambda p, me: {"albums": recommend(p, "app.rocksky.album", album_key, album_view)},
    "app.rocksky.recommendation.getArtistRecommendations": lambda p, me: {"artists": recommend(p, "app.rocksky.artist", artist_key, artist_view)},
    "app.rocksky.mirror.getMirrorSources": lambda p, me: {"sources": sorted({st["source"] for d in REPOS if (st := status_of(d)) and st.get("source")})},
    "app.rocksky.player.getCurrentlyPlaying": currently_playing,
    "app.rocksky.player.getPlaybackQueue": lambda p, me: {"playerId": need(p, "playerId"), "index": device(p["playerId"])["queueIndex"],
        "queue": device(p["playerId"])["queue"]},
    "app.rocksky.spotify.getCurrentlyPlaying": lambda p, me: {"did": did_of(need(p, "actor")), "track": (lambda st: st if st and
        (st.get("source") or "").lower() == "spotify" else None)(status_of(did_of(p["actor"])))},
    "app.rocksky.actor.getAudioSettings": lambda p, me: {"did": did_of(need(p, "did")),
        "settings": (REPOS.get(did_of(p["did"]), {}).get("app.rocksky.actor.audioSettings", {}).get("self") or {}).get("value")},
    "app.rocksky.playlist.getPlaylists": lambda p, me: page([playlist_view(x) for x in PLAYLISTS.values()], p, "playlists"),
    "app.rocksky.playlist.getPlaylist": lambda p, me: playlist_view(playlist(need(p, "uri"))),
    "app.rocksky.actor.getActorPlaylists": lambda p, me: page([playlist_view(x) for x in PLAYLISTS.values()
        if x["owner"] == did_of(need(p, "did"))], p, "playlists"),
    "app.rocksky.apikey.getApikeys": lambda p, me: page([{"id": hashlib.sha256(t.encode()).hexdigest()[:12], "kind": k}
        for t, (k, d) in TOKENS.items() if d == me and k == "access"], p, "apikeys"),
})


def album_key_of(uri):
    return record_at(uri, "app.rocksky.album")[1].get("sha256")


def artist_key_of(uri):
    return record_at(uri, "app.rocksky.artist")[1].get("sha256")


def appview(nsid, params, body, headers):
    me = caller(headers) if headers.get("Authorization") else None
    if nsid == "app.rocksky.notification.updateSeen":
        return update_seen(body, caller(headers))
    if nsid not in APPVIEW:
        raise XrpcError(404, "MethodNotImplemented", f"{nsid} is not served here")
    if nsid.startswith("app.rocksky.notification."):
        me = caller(headers)
    return APPVIEW[nsid](params, me)


# ---- Library (app.rocksky.library.*) ------------------------------------------------------------

STARRED = {}       # did -> {"song"|"album"|"artist": [id]}
PLAY_QUEUES = {}   # did -> {"entries": [song id], "current", "position", "changed"}
PLAYING = {}       # did -> {"id", "since"} from updateNowPlaying


def mine(did, collection):
    return {u: r for _, u, r in records_of(collection, did)}


def item(did, collection, id):
    found = mine(did, collection).get(id)
    if found is None:
        raise XrpcError(404, "NotFound", f"no {collection.rsplit('.', 1)[-1]} {id}")
    return found


def lib_song(did, uri, r):
    plays = sum(1 for _, _, x in scrobbles(did) if x.get("songUri") == uri or song_key(x) == r.get("sha256"))
    return {"id": uri, "title": r.get("title"), "artist": r.get("artist"), "album": r.get("album"), "albumId": r.get("albumUri"),
            "artistId": r.get("artistUri"), "track": r.get("trackNumber"), "year": r.get("year"), "genre": r.get("genre"),
            "duration": (r.get("durationMs") or 0) // 1000, "playCount": plays,
            "starred": uri in STARRED.get(did, {}).get("song", [])}


def lib_songs(did, pick=lambda r: True):
    return [lib_song(did, u, r) for u, r in mine(did, "app.rocksky.song").items() if pick(r)]


def lib_album(did, uri, r, with_songs=False):
    tracks = lib_songs(did, lambda s: s.get("albumUri") == uri or album_key(s) == r.get("sha256"))
    view = {"id": uri, "name": r.get("title"), "artist": r.get("artist"), "artistId": r.get("artistUri"), "year": r.get("year"),
            "genre": r.get("genre") or next((t["genre"] for t in tracks if t["genre"]), None), "songCount": len(tracks),
            "duration": sum(t["duration"] for t in tracks), "playCount": sum(t["playCount"] for t in tracks),
            "created": r.get("createdAt"), "starred": uri in STARRED.get(did, {}).get("album", [])}
    return dict(view, song=sorted(tracks, key=lambda t: t["track"] or 0)) if with_songs else view


def lib_albums(did, pick=lambda r: True):
    return [lib_album(did, u, r) for u, r in mine(did, "app.rocksky.album").items() if pick(r)]


def lib_artist(did, uri, r, with_albums=False):
    albums = lib_albums(did, lambda a: a.get("artistUri") == uri or identity_hash(a.get("artist", "")) == r.get("sha256"))
    view = {"id": uri, "name": r.get("name"), "albumCount": len(albums),
            "starred": uri in STARRED.get(did, {}).get("artist", [])}
    return dict(view, album=albums) if with_albums else view


def lib_index(did):
    groups = {}
    for u, r in sorted(mine(did, "app.rocksky.artist").items(), key=lambda x: x[1].get("name", "").lower()):
        groups.setdefault((r.get("name") or "#")[0].upper(), []).append(lib_artist(did, u, r))
    return [{"name": k, "artist": v} for k, v in groups.items()]


def number(p, key, default=None):
    try:
        return int(p[key]) if p.get(key) not in (None, "") else default
    except ValueError:
        raise XrpcError(400, "InvalidRequest", f"{key} must be a number")


def album_list(did, p):
    kind = need(p, "type")
    albums = lib_albums(did)
    if p.get("genre"):
        albums = [a for a in albums if a["genre"] == p["genre"]]
    if p.get("fromYear") or p.get("toYear"):
        lo, hi = sorted((number(p, "fromYear", 0), number(p, "toYear", 9999)))
        albums = [a for a in albums if a["year"] and lo <= a["year"] <= hi]
    orders = {"alphabeticalByName": lambda a: (a["name"] or "").lower(), "alphabeticalByArtist": lambda a: (a["artist"] or "").lower(),
              "byYear": lambda a: a["year"] or 0, "byGenre": lambda a: a["genre"] or "", "newest": lambda a: a["created"] or "",
              "frequent": lambda a: a["playCount"], "recent": lambda a: last_played(did, a["id"]), "random": lambda a: os.urandom(4),
              "starred": lambda a: a["name"] or ""}
    if kind not in orders:
        raise XrpcError(400, "InvalidRequest", f"unknown album list type {kind}")
    if kind == "starred":
        albums = [a for a in albums if a["starred"]]
    newest_first = kind in ("newest", "frequent", "recent") or (kind == "byYear" and number(p, "fromYear", 0) > number(p, "toYear", 9999))
    albums.sort(key=orders[kind], reverse=newest_first)
    offset = number(p, "offset", 0)
    return {"albumList": {"album": albums[offset:offset + number(p, "size", 10)]}}


def last_played(did, album_uri):
    return max((x.get("createdAt", "") for _, _, x in scrobbles(did) if x.get("albumUri") == album_uri), default="")


def genres(did):
    out = {}
    for song in lib_songs(did):
        if song["genre"]:
            g = out.setdefault(song["genre"], {"value": song["genre"], "songCount": 0, "albumCount": set()})
            g["songCount"] += 1
            g["albumCount"].add(song["albumId"])
    return {"genres": [dict(g, albumCount=len(g["albumCount"])) for g in out.values()]}


def lib_search(did, p):
    q = need(p, "query").lower()
    def cut(items, key):
        offset = number(p, key + "Offset", 0)
        return items[offset:offset + number(p, key + "Count", 20)]
    return {"searchResult": {
        "artist": cut([a for a in (x for g in lib_index(did) for x in g["artist"]) if q in (a["name"] or "").lower()], "artist"),
        "album": cut([a for a in lib_albums(did) if q in (a["name"] or "").lower() or q in (a["artist"] or "").lower()], "album"),
        "song": cut([x for x in lib_songs(did) if q in (x["title"] or "").lower() or q in (x["artist"] or "").lower()], "song")}}


def star(did, body, on):
    stars = STARRED.setdefault(did, {"song": [], "album": [], "artist": []})
    for key, kind, collection in (("id", "song", "app.rocksky.song"), ("albumId", "album", "app.rocksky.album"),
                                  ("artistId", "artist", "app.rocksky.artist")):
        if body.get(key):
            item(did, collection, body[key])
            if on and body[key] not in stars[kind]:
                stars[kind].append(body[key])
            elif not on and body[key] in stars[kind]:
                stars[kind].remove(body[key])
    return starred(did)


def starred(did):
    stars = STARRED.get(did, {})
    return {"starred": {"song": [lib_song(did, u, item(did, "app.rocksky.song", u)) for u in stars.get("song", [])],
                        "album": [lib_album(did, u, item(did, "app.rocksky.album", u)) for u in stars.get("album", [])],
                        "artist": [lib_artist(did, u, item(did, "app.rocksky.artist", u)) for u in stars.get("artist", [])]}}


def lib_scrobble(did, body):
    song_id = need(body, "id")
    r = item(did, "app.rocksky.song", song_id)
    if body.get("submission") is False:
        PLAYING[did] = {"id": song_id, "since": now_iso()}
        return {"scrobbled": False, "nowPlaying": lib_song(did, song_id, r)}
    when = time.gmtime(body["time"]) if body.get("time") else time.gmtime()
    fields = {k: r.get(k) for k in ("title", "artist", "album", "albumArtist", "durationMs", "genre", "year")}
    record = dict(fields, **{"$type": "app.rocksky.scrobble", "songUri": song_id, "albumUri": r.get("albumUri"),
                             "artistUri": r.get("artistUri"), "createdAt": time.strftime("%Y-%m-%dT%H:%M:%SZ", when)})
    created = commit(did, "app.rocksky.scrobble", new_rkey(), "create", record)
    return {"scrobbled": True, "uri": created["uri"], "song": lib_song(did, song_id, r)}


def save_queue(did, body):
    entries = [e for e in (body.get("id") or "").split(",") if e]
    for e in entries + ([body["current"]] if body.get("current") else []):
        item(did, "app.rocksky.song", e)
    PLAY_QUEUES[did] = {"entries": entries, "current": body.get("current"), "position": body.get("position") or 0, "changed": now_iso()}
    return get_queue(did)


def get_queue(did):
    q = PLAY_QUEUES.get(did, {"entries": [], "current": None, "position": 0, "changed": None})
    return {"playQueue": dict(q, entry=[lib_song(did, e, item(did, "app.rocksky.song", e)) for e in q["entries"]])}


def create_playlist(did, body):
    pid = f"pl-{next(SEQ)}"
    PLAYLISTS[pid] = {"id": pid, "uri": f"at://{did}/app.rocksky.playlist/{pid}", "owner": did, "name": need(body, "name"),
                      "comment": None, "songs": [], "createdAt": now_iso()}
    return {"playlist": playlist_view(PLAYLISTS[pid])}


def own_playlist(did, pid):
    x = playlist(pid)
    if x["owner"] != did:
        raise XrpcError(403, "Forbidden", "only the owner may change a playlist")
    return x


def update_playlist(did, body):
    x = own_playlist(did, need(body, "playlistId"))
    x["name"] = body.get("name") or x["name"]
    x["comment"] = body.get("comment", x["comment"])
    if body.get("songIdToAdd"):
        item(did, "app.rocksky.song", body["songIdToAdd"])
        x["songs"].append(body["songIdToAdd"])
    if body.get("songIndexToRemove") is not None:
        index = body["songIndexToRemove"]
        if not 0 <= index < len(x["songs"]):
            raise XrpcError(400, "InvalidRequest", f"no song at index {index}")
        del x["songs"][index]
    return {"playlist": playlist_view(x)}


def delete_playlist(did, body):
    del PLAYLISTS[own_playlist(did, need(body, "id"))["id"]]
    return {"deleted": body["id"]}


def delete_song(did, body):
    item(did, "app.rocksky.song", need(body, "id"))
    commit(did, "app.rocksky.song", body["id"].rsplit("/", 1)[-1], "delete")
    return {"deleted": [body["id"]]}


def delete_album(did, body):
    album = lib_album(did, need(body, "id"), item(did, "app.rocksky.album", body["id"]), with_songs=True)
    for song in album["song"]:
        commit(did, "app.rocksky.song", song["id"].rsplit("/", 1)[-1], "delete")
    commit(did, "app.rocksky.album", body["id"].rsplit("/", 1)[-1], "delete")
    return {"deleted": [body["id"]] + [x["id"] for x in album["song"]]}


def media(did, nsid, p):
    """(content type, bytes) that the cover-art, stream and download URLs serve."""
    key = need(p, "id")
    if nsid.endswith("getCoverArt"):
        albums = mine(did, "app.rocksky.album")
        r = albums.get(key) or albums.get(item(did, "app.rocksky.song", key).get("albumUri") or "")
        if r is None:
            raise XrpcError(404, "NotFound", f"no cover art for {key}")
        size = number(p, "size", 300)
        color = r.get("sha256", "000000")[:6]
        svg = (f'<svg xmlns="http://www.w3.org/2000/svg" width="{size}" height="{size}"><rect width="100%" height="100%" '
               f'fill="#{color}"/><text x="8" y="24">{r.get("title", "")}</text></svg>')
        return "image/svg+xml", svg.encode()
    r = item(did, "app.rocksky.song", key)
    # A tenth of a second of 8 kHz mono PCM whose pitch comes from the song's hash.
    pitch = 200 + int(r.get("sha256", "0")[:4], 16) % 600
    samples = bytes(128 + int(100 * ((i * pitch * 2 // 8000) % 2 * 2 - 1)) for i in range(800))
    header = b"RIFF" + struct.pack("<I", 36 + len(samples)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, 8000, 8000, 1, 8) + \
        b"data" + struct.pack("<I", len(samples))
    return "audio/wav", header + samples


def scan_status(did):
    return {"scanStatus": {"scanning": False, "count": len(mine(did, "app.rocksky.song"))}}


def music_directory(did, p):
    if need(p, "id") in mine(did, "app.rocksky.artist"):
        a = lib_artist(did, p["id"], item(did, "app.rocksky.artist", p["id"]), True)
        return {"directory": {"id": a["id"], "name": a["name"], "child": a["album"]}}
    a = lib_album(did, p["id"], item(did, "app.rocksky.album", p["id"]), True)
    return {"directory": {"id": a["id"], "name": a["name"], "child": a["song"]}}


def similar_songs(did, p):
    me = lib_song(did, need(p, "id"), item(did, "app.rocksky.song", p["id"]))
    alike = [s for s in lib_songs(did) if s["id"] != me["id"] and
             (s["artistId"] == me["artistId"] or (s["genre"] and s["genre"] == me["genre"]))]
    return {"similarSongs": {"song": alike[:number(p, "count", 50)]}}


def artist_info(did, p):
    r = item(did, "app.rocksky.artist", need(p, "id"))
    artists = mine(did, "app.rocksky.artist")
    similar = [lib_artist(did, u, a) for u, a in artists.items() if u != p["id"] and set(r.get("tags", [])) & set(a.get("tags", []))]
    return {"artistInfo": {"biography": r.get("bio"), "imageUrl": r.get("pictureUrl"), "similarArtist": similar}}


def album_info(did, p):
    r = item(did, "app.rocksky.album", need(p, "id"))
    notes = f"{r.get('title')} by {r.get('artist')}" + (f" ({r['year']})" if r.get("year") else "")
    return {"albumInfo": {"notes": notes, "imageUrl": r.get("albumArtUrl"), "releaseDate": r.get("releaseDate")}}


def lyrics(did, p):
    same = lambda key, r: not p.get(key) or r.get(key, "").lower() == p[key].lower()
    for r in mine(did, "app.rocksky.song").values():
        if same("artist", r) and same("title", r):
            return {"lyrics": {"artist": r.get("artist"), "title": r.get("title"), "value": r.get("lyrics")}}
    raise XrpcError(404, "NotFound", "no such song")


LIBRARY = {
    "ping": lambda did, p: {"status": "ok", "user": did},
    "getLicense": lambda did, p: {"license": {"valid": False, "email": None, "licenseExpires": None}},
    "getUser": lambda did, p: {"user": {"username": ACCOUNTS[did]["handle"], "did": did, "scrobblingEnabled": True,
                                        "songCount": len(mine(did, "app.rocksky.song")), "playlistCount":
                                        sum(x["owner"] == did for x in PLAYLISTS.values())}},
    "getMusicFolders": lambda did, p: {"musicFolders": [{"id": did, "name": ACCOUNTS[did]["handle"],
                                                         "songCount": len(mine(did, "app.rocksky.song"))}]},
    "getIndexes": lambda did, p: {"indexes": {"index": lib_index(did)}},
    "getArtists": lambda did, p: {"artists": {"index": lib_index(did)}},
    "getArtist": lambda did, p: {"artist": lib_artist(did, need(p, "id"), item(did, "app.rocksky.artist", p["id"]), True)},
    "getAlbum": lambda did, p: {"album": lib_album(did, need(p, "id"), item(did, "app.rocksky.album", p["id"]), True)},
    "getSong": lambda did, p: {"song": lib_song(did, need(p, "id"), item(did, "app.rocksky.song", p["id"]))},
    "getMusicDirectory": music_directory,
    "getAlbumList": album_list,
    "getGenres": lambda did, p: genres(did),
    "getSongsByGenre": lambda did, p: {"songsByGenre": {"song": lib_songs(did, lambda r: r.get("genre") == need(p, "genre"))[
        number(p, "offset", 0):number(p, "offset", 0) + number(p, "count", 10)]}},
    "getRandomSongs": lambda did, p: {"randomSongs": {"song": sorted(lib_songs(did, lambda r: (not p.get("genre") or r.get("genre") == p["genre"])
        and number(p, "fromYear", 0) <= (r.get("year") or 0) <= number(p, "toYear", 9999)), key=lambda _: os.urandom(4))[:number(p, "size", 10)]}},
    "getSimilarSongs": similar_songs,
    "getTopSongs": lambda did, p: {"topSongs": {"song": sorted(lib_songs(did, lambda r: need(p, "artist").lower() in
        (r.get("artist", "").lower(), r.get("albumArtist", "").lower())), key=lambda s: -s["playCount"])[:number(p, "count", 50)]}},
    "getArtistInfo": artist_info,
    "getAlbumInfo": album_info,
    "getLyrics": lyrics,
    "getInternetRadioStations": lambda did, p: {"internetRadioStations": {"internetRadioStation": [
        {"id": st["source"], "name": st["source"], "streamUrl": None} for d in REPOS if (st := status_of(d)) and st.get("source")]}},
    "search": lib_search,
    "getNowPlaying": lambda did, p: {"nowPlaying": {"entry": [dict(lib_song(d, e["id"], item(d, "app.rocksky.song", e["id"])),
        username=ACCOUNTS[d]["handle"], since=e["since"]) for d, e in PLAYING.items() if e["id"] in mine(d, "app.rocksky.song")]}},
    "getPlayQueue": lambda did, p: get_queue(did),
    "getPlaylists": lambda did, p: {"playlists": [playlist_view(x) for x in PLAYLISTS.values() if x["owner"] == did]},
    "getPlaylist": lambda did, p: {"playlist": playlist_view(playlist(need(p, "id")))},
    "getStarred": lambda did, p: starred(did),
    "getScanStatus": lambda did, p: scan_status(did),
}

LIBRARY_CHANGES = {
    "scrobble": lib_scrobble,
    "updateNowPlaying": lambda did, b: lib_scrobble(did, {"id": need(b, "id"), "submission": False}),
    "savePlayQueue": save_queue,
    "star": lambda did, b: star(did, b, True),
    "unstar": lambda did, b: star(did, b, False),
    "startScan": lambda did, b: scan_status(did),
    "createPlaylist": create_playlist,
    "updatePlaylist": update_playlist,
    "deletePlaylist": delete_playlist,
    "deleteSong": delete_song,
    "deleteAlbum": delete_album,
}


def library(nsid, params, body, headers, method):
    did = caller(headers)
    name = nsid[len("app.rocksky.library."):]
    table, arg = (LIBRARY_CHANGES, body) if method == "POST" else (LIBRARY, params)
    if name not in table:
        raise XrpcError(404, "MethodNotImplemented", f"{nsid} is not served here by {method}")
    return table[name](did, arg)


# ---- WebSockets ---------------------------------------------------------------------------------

class WebSocket:
    def __init__(self, rfile, wfile):
        self.rfile, self.wfile, self.wlock = rfile, wfile, threading.Lock()

    def send(self, obj):
        data = json.dumps(obj).encode()
        head = bytes([0x81])
        if len(data) < 126:
            head += bytes([len(data)])
        elif len(data) < 65536:
            head += bytes([126]) + struct.pack(">H", len(data))
        else:
            head += bytes([127]) + struct.pack(">Q", len(data))
        with self.wlock:
            self.wfile.write(head + data)
            self.wfile.flush()

    def receive(self):
        """The next text message as JSON, or None once the peer closes."""
        while True:
            head = self.rfile.read(2)
            if len(head) < 2:
                return None
            opcode, length = head[0] & 0x0F, head[1] & 0x7F
            if length == 126:
                length = struct.unpack(">H", self.rfile.read(2))[0]
            elif length == 127:
                length = struct.unpack(">Q", self.rfile.read(8))[0]
            mask = self.rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
            data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(length)))
            if opcode == 8:
                return None
            if opcode == 1:
                try:
                    return json.loads(data)
                except ValueError:
                    continue


def jetstream(ws, params):
    dids, collections = params.get("wantedDids", []), params.get("wantedCollections", [])
    cursor = int(params.get("cursor", [str(int(time.time() * 1e6))])[0])
    sent = 0
    while True:
        with LOCK:
            while sent < len(EVENTS) and EVENTS[sent][0] < cursor:
                sent += 1
            pending = EVENTS[sent:]
            sent = len(EVENTS)
            if not pending:
                CHANGED.wait(1)
        for _, event in pending:
            if (not dids or event["did"] in dids) and (not collections or event["commit"]["collection"] in collections):
                ws.send(event)


RELAY = {}   # did -> {"devices": {id: device}, "controllers": [ws], "primary": id or None}


def relay(ws, params, did):
    role, name = params.get("role", ["controller"])[0], params.get("name", [""])[0]
    with LOCK:
        room = RELAY.setdefault(did, {"devices": {}, "controllers": [], "primary": None})

        def tell(event):
            for c in list(room["controllers"]):
                try:
                    c.send({"type": "event", "payload": event})
                except OSError:
                    room["controllers"].remove(c)

        def view(d):
            return {k: d[k] for k in ("deviceId", "name", "nowPlaying", "queueIndex", "queue")}

        if role == "player":
            device_id = f"device-{next(SEQ)}"
            me = {"deviceId": device_id, "name": name, "nowPlaying": None, "status": "stopped",
                  "queueIndex": 0, "queue": [], "ws": ws}
            room["devices"][device_id] = me
            tell({"type": "deviceRegistered", "deviceId": device_id, "name": name})
            if room["primary"] is None:
                room["primary"] = device_id
                tell({"type": "primaryChanged", "deviceId": device_id})
        else:
            room["controllers"].append(ws)
            ws.send({"type": "event", "payload": {"type": "devices", "primaryDevice": room["primary"],
                                                  "devices": [view(d) for d in room["devices"].values()]}})
    try:
        while (msg := ws.receive()) is not None:
            with LOCK:
                kind = msg.get("type")
                if role == "player" and kind in ("nowPlaying", "status", "queue"):
                    who = {"deviceId": device_id, "deviceName": name}
                    if kind == "nowPlaying":
                        me["nowPlaying"] = msg["track"]
                        tell({"type": "nowPlaying", **who, "track": msg["track"]})
                    elif kind == "status":
                        me["status"] = msg["status"]
                        tell({"type": "status", **who, "status": msg["status"]})
                    else:
                        me["queueIndex"], me["queue"] = msg["index"], msg["queue"]
                        tell({"type": "queue", **who, "index": msg["index"], "queue": msg["queue"]})
                elif role == "controller" and kind == "command":
                    target = room["devices"].get(msg.get("target") or room["primary"] or "")
                    if target:
                        target["ws"].send({"type": "command", "payload": msg["command"]})
                elif role == "controller" and kind == "setPrimary" and msg.get("deviceId") in room["devices"]:
                    room["primary"] = msg["deviceId"]
                    tell({"type": "primaryChanged", "deviceId": msg["deviceId"]})
    finally:
        with LOCK:
            if role == "player":
                room["devices"].pop(device_id, None)
                tell({"type": "deviceUnregistered", "deviceId": device_id})
                if room["primary"] == device_id:
                    room["primary"] = next(iter(room["devices"]), None)
                    if room["primary"]:
                        tell({"type": "primaryChanged", "deviceId": room["primary"]})
            elif ws in room["controllers"]:
                room["controllers"].remove(ws)


# ---- HTTP ---------------------------------------------------------------------------------------

class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def reply(self, status, obj):
        self.media("application/json", json.dumps(obj).encode(), status)

    def media(self, content_type, data, status=200):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def xrpc(self, body):
        url = urlparse(self.path)
        nsid = url.path[len("/xrpc/"):]
        params = {k: v[-1] for k, v in parse_qs(url.query).items()}
        try:
            if not url.path.startswith("/xrpc/"):
                raise XrpcError(404, "NotFound", f"{url.path} is not served here")
            with LOCK:
                if nsid in ("app.rocksky.library.getCoverArt", "app.rocksky.library.stream", "app.rocksky.library.download"):
                    return self.media(*media(caller(self.headers), nsid, params))
                if nsid.startswith("app.rocksky.library."):
                    return self.reply(200, library(nsid, params, body, self.headers, self.command))
                handler = pds if nsid.startswith("com.atproto.") else appview
                self.reply(200, handler(nsid, params, body, self.headers))
        except XrpcError as e:
            self.reply(e.status, {"error": e.error, "message": e.message})

    def do_GET(self):
        if self.headers.get("Upgrade", "").lower() == "websocket":
            return self.websocket()
        self.xrpc({})

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return self.reply(400, {"error": "InvalidRequest", "message": "the body is not JSON"})
        self.xrpc(body if isinstance(body, dict) else {})

    def websocket(self):
        url = urlparse(self.path)
        params = parse_qs(url.query)
        if url.path == "/ws":
            try:
                did = caller(self.headers)
            except XrpcError as e:
                return self.reply(e.status, {"error": e.error, "message": e.message})
        elif url.path != "/subscribe":
            return self.reply(404, {"error": "NotFound", "message": f"{url.path} is not served here"})
        key = self.headers.get("Sec-WebSocket-Key", "")
        accept = base64.b64encode(hashlib.sha1((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest())
        self.send_response(101)
        self.send_header("Upgrade", "websocket")
        self.send_header("Connection", "Upgrade")
        self.send_header("Sec-WebSocket-Accept", accept.decode())
        self.end_headers()
        self.wfile.flush()
        self.close_connection = True
        ws = WebSocket(self.rfile, self.wfile)
        try:
            relay(ws, params, did) if url.path == "/ws" else jetstream(ws, params)
        except (OSError, ValueError):
            pass


class Server(socketserver.ThreadingMixIn, http.server.HTTPServer):
    daemon_threads = True
    allow_reuse_address = True


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=18790)
    parser.add_argument("--accounts", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "accounts.json"))
    parser.add_argument("--account", action="append", default=[], help="handle:password (did is did:plc:<handle>)")
    args = parser.parse_args()
    accounts = json.load(open(args.accounts))
    for spec in args.account:
        handle, password = spec.split(":", 1)
        accounts.append({"handle": handle, "did": f"did:plc:{handle.split('.')[0]}", "password": password})
    for a in accounts:
        ACCOUNTS[a["handle"]] = ACCOUNTS[a["did"]] = a
    server = Server(("127.0.0.1", args.port), Handler)
    print(f"stand-in listening on http://127.0.0.1:{server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
