//! `Agent`: the signed-in writer. It signs in at the PDS named by `ROCKSKY_PDS`, keeps the
//! session in a JSON file, writes records into the user's repo and keeps an optional dedup index
//! (hash -> record URI per collection) in a JSON file.

use crate::xrpc::{compact, field, from_value, now_rfc3339, Client};
use crate::*;
use serde_json::{json, Map, Value};
use std::collections::BTreeMap;
use std::path::PathBuf;
use std::sync::{Arc, Mutex, Weak};
use std::time::Duration;

const DEFAULT_PDS: &str = "https://bsky.social";
const DEFAULT_JETSTREAM: &str = "wss://jetstream2.us-east.bsky.network/subscribe";

const ARTIST: &str = "app.rocksky.artist";
const ALBUM: &str = "app.rocksky.album";
const SONG: &str = "app.rocksky.song";
const SCROBBLE: &str = "app.rocksky.scrobble";
const LIKE: &str = "app.rocksky.like";
const SHOUT: &str = "app.rocksky.shout";
const FOLLOW: &str = "app.rocksky.graph.follow";
const STATUS: &str = "app.rocksky.actor.status";
const COLLECTIONS: [&str; 8] = [ARTIST, ALBUM, SONG, SCROBBLE, LIKE, SHOUT, FOLLOW, STATUS];
/// The collections whose records the dedup index knows by hash.
const INDEXED: [&str; 3] = [ARTIST, ALBUM, SONG];

/// The session file's content.
#[derive(Serialize, Deserialize, Clone, Debug)]
#[serde(rename_all = "camelCase")]
struct Session {
    access_jwt: String,
    refresh_jwt: String,
    did: String,
    handle: String,
    pds: String,
    method: String,
}

/// Hash -> URI per collection, saved as JSON at `path` after every change.
struct DedupIndex {
    path: PathBuf,
    map: Mutex<BTreeMap<String, BTreeMap<String, String>>>,
}

impl DedupIndex {
    fn open(path: PathBuf) -> Result<Self> {
        let map = match std::fs::read_to_string(&path) {
            Ok(text) => serde_json::from_str(&text)
                .map_err(|e| err(format!("dedup index {}: {e}", path.display())))?,
            Err(_) => BTreeMap::new(),
        };
        Ok(DedupIndex { path, map: Mutex::new(map) })
    }

    fn get(&self, collection: &str, hash: &str) -> Option<String> {
        self.map.lock().unwrap().get(collection).and_then(|m| m.get(hash)).cloned()
    }

    fn update(&self, f: impl FnOnce(&mut BTreeMap<String, BTreeMap<String, String>>)) -> Result<()> {
        let mut map = self.map.lock().unwrap();
        f(&mut map);
        let text = serde_json::to_string_pretty(&*map).unwrap();
        std::fs::write(&self.path, text).map_err(|e| err(format!("dedup index {}: {e}", self.path.display())))
    }

    fn insert(&self, collection: &str, hash: &str, uri: &str) -> Result<()> {
        self.update(|m| {
            m.entry(collection.to_string()).or_default().insert(hash.to_string(), uri.to_string());
        })
    }
}

/// The identity hash of an artist, album or song record, from its own fields.
fn record_hash(collection: &str, record: &Value) -> Option<String> {
    let s = |k: &str| record.get(k).and_then(Value::as_str).unwrap_or_default().to_string();
    match collection {
        ARTIST => Some(artist_hash(s("name"))),
        ALBUM => Some(album_hash(s("title"), s("artist"))),
        SONG => Some(song_hash(s("title"), s("artist"), s("album"))),
        _ => None,
    }
}

fn rkey_of(uri: &str) -> &str {
    uri.rsplit('/').next().unwrap_or(uri)
}

/// Drops the null fields of a record, so absent values are not written.
fn record(collection: &str, fields: Value) -> Value {
    let mut map = compact(fields);
    map.insert("$type".into(), json!(collection));
    map.entry("createdAt").or_insert_with(|| json!(now_rfc3339()));
    Value::Object(map)
}

/// RFC 3339 time of a Unix timestamp in seconds.
fn time_of(timestamp: i64) -> Result<String> {
    chrono::DateTime::from_timestamp(timestamp, 0)
        .map(|t| t.to_rfc3339_opts(chrono::SecondsFormat::Secs, true))
        .ok_or_else(|| err(format!("invalid timestamp {timestamp}")))
}

#[derive(uniffi::Object)]
pub struct Agent {
    session_path: PathBuf,
    session: Mutex<Session>,
    appview: String,
    index: Option<Arc<DedupIndex>>,
}

impl Agent {
    fn session(&self) -> Session {
        self.session.lock().unwrap().clone()
    }

    fn pds(&self) -> Client {
        let s = self.session();
        Client::new(&s.pds, Some(s.access_jwt))
    }

    fn save_session(&self) -> Result<()> {
        let text = serde_json::to_string_pretty(&self.session()).unwrap();
        std::fs::write(&self.session_path, text)
            .map_err(|e| err(format!("session file {}: {e}", self.session_path.display())))
    }

    fn create_record(&self, collection: &str, fields: Value) -> Result<String> {
        let reply = self.pds().post_json(
            "com.atproto.repo.createRecord",
            &json!({"repo": self.session().did, "collection": collection, "record": record(collection, fields)}),
        )?;
        field("com.atproto.repo.createRecord", &reply, "uri")
    }

    fn delete_record(&self, collection: &str, rkey: &str) -> Result<()> {
        self.pds().post(
            "com.atproto.repo.deleteRecord",
            &json!({"repo": self.session().did, "collection": collection, "rkey": rkey}),
        )?;
        Ok(())
    }

    /// Every record of one collection in the user's repo, as (uri, value) pairs.
    fn list_records(&self, collection: &str) -> Result<Vec<(String, Value)>> {
        let pds = self.pds();
        let mut out = Vec::new();
        let mut cursor = None;
        loop {
            let page = pds.get_json(
                "com.atproto.repo.listRecords",
                &[("repo", Some(self.session().did)), ("collection", Some(collection.into())),
                  ("limit", Some("100".into())), ("cursor", cursor.clone())],
            )?;
            let records = page["records"].as_array().cloned().unwrap_or_default();
            for r in &records {
                out.push((r["uri"].as_str().unwrap_or_default().to_string(), r["value"].clone()));
            }
            cursor = page["cursor"].as_str().map(String::from);
            if records.is_empty() || cursor.is_none() {
                return Ok(out);
            }
        }
    }

    /// Writes an artist, album or song record unless the dedup index already knows its hash;
    /// returns its URI.
    fn write_indexed(&self, collection: &str, mut fields: Value, reuse: bool) -> Result<String> {
        let hash = record_hash(collection, &fields).ok_or_else(|| err(format!("{collection} is not indexed")))?;
        if reuse {
            if let Some(uri) = self.index.as_ref().and_then(|i| i.get(collection, &hash)) {
                return Ok(uri);
            }
        }
        fields["sha256"] = json!(hash);
        let uri = self.create_record(collection, fields)?;
        if let Some(index) = &self.index {
            index.insert(collection, &hash, &uri)?;
        }
        Ok(uri)
    }

    /// Deletes every record of `collection` whose subject the predicate picks.
    fn delete_where(&self, collection: &str, what: &str, pick: impl Fn(&Value) -> bool) -> Result<()> {
        let found: Vec<_> = self.list_records(collection)?.into_iter().filter(|(_, v)| pick(v)).collect();
        match found.as_slice() {
            [] => Err(err(format!("no {collection} record for {what}"))),
            _ => found.iter().try_for_each(|(uri, _)| self.delete_record(collection, rkey_of(uri))),
        }
    }

    fn write_shout(&self, subject: (String, String), parent: Option<(String, String)>,
                   message: Option<String>, gif: Option<ShoutGifInput>) -> Result<String> {
        if message.is_none() && gif.is_none() {
            return Err(err("a shout needs a message or a gif"));
        }
        let parent = parent.map(|(uri, cid)| json!({"uri": uri, "cid": cid}));
        self.create_record(SHOUT, json!({
            "message": message, "subject": {"uri": subject.0, "cid": subject.1}, "parent": parent, "gif": gif,
        }))
    }
}

#[uniffi::export]
impl Agent {
    #[uniffi::constructor]
    pub fn login_password(session_path: String, identifier: String, password: String,
                          appview: Option<String>, dedup_path: Option<String>) -> Result<Arc<Self>> {
        let pds = std::env::var("ROCKSKY_PDS").unwrap_or_else(|_| DEFAULT_PDS.to_string());
        const NSID: &str = "com.atproto.server.createSession";
        let reply = Client::new(&pds, None).post_json(NSID, &json!({"identifier": identifier, "password": password}))?;
        let field = |k: &str| field(NSID, &reply, k);
        let session = Session {
            access_jwt: field("accessJwt")?,
            refresh_jwt: field("refreshJwt")?,
            did: field("did")?,
            handle: field("handle")?,
            pds: pds.trim_end_matches('/').to_string(),
            method: "password".into(),
        };
        let index = dedup_path.map(|p| DedupIndex::open(p.into()).map(Arc::new)).transpose()?;
        let agent = Agent {
            session_path: session_path.into(),
            session: Mutex::new(session),
            appview: appview.unwrap_or_else(|| DEFAULT_APPVIEW.to_string()),
            index,
        };
        agent.save_session()?;
        Ok(Arc::new(agent))
    }

    // Clear the now-playing status.
    pub fn clear_now_playing(&self) -> Result<()> {
        self.delete_record(STATUS, "self")
    }

    // Create an album.
    pub fn create_album(&self, input: AlbumInput) -> Result<String> {
        self.write_indexed(ALBUM, serde_json::to_value(&input).unwrap(), false)
    }

    // Create an artist.
    pub fn create_artist(&self, input: ArtistInput) -> Result<String> {
        self.write_indexed(ARTIST, serde_json::to_value(&input).unwrap(), false)
    }

    // Create a song.
    pub fn create_song(&self, input: SongInput) -> Result<String> {
        self.write_indexed(SONG, serde_json::to_value(&input).unwrap(), false)
    }

    pub fn did(&self) -> Option<String> {
        Some(self.session().did)
    }

    pub fn follow(&self, did: String) -> Result<String> {
        self.create_record(FOLLOW, json!({"subject": did}))
    }

    // Hydrate the dedup store from the jetstream.
    pub fn hydrate_from_jetstream(&self) {
        let Some(index) = &self.index else { return };
        let base = std::env::var("ROCKSKY_JETSTREAM").unwrap_or_else(|_| DEFAULT_JETSTREAM.to_string());
        let mut url = match url::Url::parse(&base) {
            Ok(url) => url,
            Err(_) => return,
        };
        let did = self.session().did;
        {
            let mut q = url.query_pairs_mut();
            q.append_pair("wantedDids", &did);
            for c in INDEXED {
                q.append_pair("wantedCollections", c);
            }
            // Replays what was committed from this call on, so nothing written meanwhile is lost.
            q.append_pair("cursor", &chrono::Utc::now().timestamp_micros().to_string());
        }
        let weak = Arc::downgrade(index);
        std::thread::spawn(move || follow_feed(url.to_string(), did, weak));
    }

    pub fn like(&self, uri: String, cid: String) -> Result<String> {
        self.create_record(LIKE, json!({"subject": {"uri": uri, "cid": cid}}))
    }

    // Get the authenticated user's profile, or null.
    pub fn profile(&self) -> Option<Profile> {
        let s = self.session();
        Some(Profile { did: s.did, handle: s.handle, display_name: None, pds: Some(s.pds), method: s.method })
    }

    // Refresh the authenticated session.
    pub fn refresh_session(&self) -> Result<()> {
        let s = self.session();
        const NSID: &str = "com.atproto.server.refreshSession";
        let reply = Client::new(&s.pds, Some(s.refresh_jwt)).post_json(NSID, &json!({}))?;
        let (access, refresh) = (field(NSID, &reply, "accessJwt")?, field(NSID, &reply, "refreshJwt")?);
        {
            let mut session = self.session.lock().unwrap();
            session.access_jwt = access;
            session.refresh_jwt = refresh;
        }
        self.save_session()
    }

    pub fn reply_shout(&self, subject_uri: String, subject_cid: String, parent_uri: String,
                       parent_cid: String, message: String) -> Result<String> {
        self.write_shout((subject_uri, subject_cid), Some((parent_uri, parent_cid)), Some(message), None)
    }

    pub fn reply_shout_with_gif(&self, subject_uri: String, subject_cid: String, parent_uri: String,
                                parent_cid: String, message: Option<String>, gif: Option<ShoutGifInput>) -> Result<String> {
        self.write_shout((subject_uri, subject_cid), Some((parent_uri, parent_cid)), message, gif)
    }

    // Log a played track to the user's Rocksky feed.
    pub fn scrobble(&self, input: ScrobbleInput) -> Result<ScrobbleResult> {
        let artist_uri = self.write_indexed(ARTIST, json!({"name": input.album_artist}), true)?;
        let album_uri = self.write_indexed(ALBUM, json!({"title": input.album, "artist": input.album_artist, "year": input.year,
                   "releaseDate": input.release_date, "albumArtUrl": input.album_art_url,
                   "genre": input.genre, "artistUri": artist_uri}), true)?;
        // The song record carries the fields that a SongInput has.
        let mut scrobble = serde_json::to_value(&input).unwrap();
        let mut song = serde_json::to_value(from_value::<SongInput>("scrobble", scrobble.clone())?).unwrap();
        song["albumUri"] = json!(album_uri);
        song["artistUri"] = json!(artist_uri);
        let song_uri = self.write_indexed(SONG, song, true)?;
        scrobble["songUri"] = json!(song_uri);
        scrobble["albumUri"] = json!(album_uri);
        scrobble["artistUri"] = json!(artist_uri);
        if let Some(ts) = input.timestamp {
            scrobble["createdAt"] = json!(time_of(ts)?);
        }
        let scrobble_uri = self.create_record(SCROBBLE, scrobble)?;
        Ok(ScrobbleResult { artist_uri, album_uri, song_uri, scrobble_uri })
    }

    // Log a played track, matched from the given input.
    pub fn scrobble_match(&self, input: ScrobbleMatchInput) -> Result<ScrobbleResult> {
        const NSID: &str = "app.rocksky.song.matchSong";
        let appview = Client::new(&self.appview, Some(self.session().access_jwt));
        let matched = appview.get_json(NSID, &[("title", Some(input.title.clone())), ("artist", Some(input.artist.clone())),
            ("mbId", input.mb_id.clone()), ("isrc", input.isrc.clone())])?;
        let mut found: ScrobbleInput = from_value(NSID, matched)?;
        if let Some(album) = input.album {
            found.album = album;
        }
        if input.timestamp.is_some() {
            found.timestamp = input.timestamp;
        }
        self.scrobble(found)
    }

    // Set the user's now-playing status.
    pub fn set_now_playing(&self, track: NowPlayingInput) -> Result<()> {
        self.pds().post("com.atproto.repo.putRecord", &json!({
            "repo": self.session().did, "collection": STATUS, "rkey": "self",
            "record": record(STATUS, serde_json::to_value(&track).unwrap()),
        }))?;
        Ok(())
    }

    pub fn shout(&self, subject_uri: String, subject_cid: String, message: String) -> Result<String> {
        self.write_shout((subject_uri, subject_cid), None, Some(message), None)
    }

    pub fn shout_with_gif(&self, subject_uri: String, subject_cid: String, message: Option<String>,
                          gif: Option<ShoutGifInput>) -> Result<String> {
        self.write_shout((subject_uri, subject_cid), None, message, gif)
    }

    // Sync the user's repo.
    pub fn sync_repo(&self) -> Result<String> {
        let index = self.index.as_ref().ok_or_else(|| err("syncRepo needs a dedup path"))?;
        let mut counts = Map::new();
        let mut rebuilt: BTreeMap<String, BTreeMap<String, String>> = BTreeMap::new();
        for collection in COLLECTIONS {
            let records = self.list_records(collection)?;
            counts.insert(collection.into(), json!(records.len()));
            for (uri, value) in &records {
                if let Some(hash) = record_hash(collection, value) {
                    rebuilt.entry(collection.into()).or_default().insert(hash, uri.clone());
                }
            }
        }
        index.update(|m| *m = rebuilt)?;
        Ok(Value::Object(counts).to_string())
    }

    pub fn unfollow(&self, did: String) -> Result<()> {
        self.delete_where(FOLLOW, &did, |v| v["subject"].as_str() == Some(did.as_str()))
    }

    pub fn unlike(&self, uri: String) -> Result<()> {
        self.delete_where(LIKE, &uri, |v| v["subject"]["uri"].as_str() == Some(uri.as_str()))
    }
}

/// Follows the event feed while the agent's index lives, applying each commit of an artist,
/// album or song record of `did` to the index; reconnects when the connection drops.
fn follow_feed(url: String, did: String, index: Weak<DedupIndex>) {
    while index.strong_count() > 0 {
        if let Ok((mut socket, _)) = tungstenite::connect(url.as_str()) {
            while let Ok(msg) = socket.read() {
                let Some(index) = index.upgrade() else { return };
                let Ok(text) = msg.to_text() else { continue };
                let Ok(event) = serde_json::from_str::<Value>(text) else { continue };
                apply_commit(&index, &did, &event);
            }
        }
        std::thread::sleep(Duration::from_secs(1));
    }
}

fn apply_commit(index: &DedupIndex, did: &str, event: &Value) {
    let commit = &event["commit"];
    let collection = commit["collection"].as_str().unwrap_or_default();
    if event["did"].as_str() != Some(did) || !INDEXED.contains(&collection) {
        return;
    }
    let uri = format!("at://{did}/{collection}/{}", commit["rkey"].as_str().unwrap_or_default());
    let _ = match commit["operation"].as_str() {
        Some("create") | Some("update") => match record_hash(collection, &commit["record"]) {
            Some(hash) => index.insert(collection, &hash, &uri),
            None => Ok(()),
        },
        Some("delete") => index.update(|m| {
            if let Some(entries) = m.get_mut(collection) {
                entries.retain(|_, u| *u != uri);
            }
        }),
        _ => Ok(()),
    };
}
