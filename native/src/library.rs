//! `Library`: the token-gated music-library client. Each method is one
//! `app.rocksky.library.<method>` call at `base`, answered with the reply's JSON text; reads are
//! GET with their non-null arguments, changes are POST with a JSON body.

use crate::xrpc::{compact, o, s, Client, Param};
use crate::*;
use serde_json::{json, Value};
use std::sync::Arc;

#[derive(uniffi::Object)]
pub struct Library {
    client: Client,
}

impl Library {
    fn read(&self, method: &str, params: &[Param]) -> Result<String> {
        self.client.get(&format!("app.rocksky.library.{method}"), params)
    }

    fn change(&self, method: &str, body: Value) -> Result<String> {
        self.client.post(&format!("app.rocksky.library.{method}"), &Value::Object(compact(body)))
    }

    fn item_url(&self, method: &str, params: &[Param]) -> Result<String> {
        self.client.url(&format!("app.rocksky.library.{method}"), params)
    }
}

#[uniffi::export]
impl Library {
    // Create a new Rocksky client with token-based authentication.
    #[uniffi::constructor]
    pub fn new(base: Option<String>, token: String) -> Result<Arc<Self>> {
        if token.trim().is_empty() {
            return Err(err("Library needs a non-empty token"));
        }
        Ok(Arc::new(Library { client: Client::new(base.as_deref().unwrap_or(DEFAULT_APPVIEW), Some(token)) }))
    }

    pub fn ping(&self) -> Result<String> { self.read("ping", &[]) }
    pub fn get_license(&self) -> Result<String> { self.read("getLicense", &[]) }
    pub fn get_user(&self) -> Result<String> { self.read("getUser", &[]) }
    pub fn get_music_folders(&self) -> Result<String> { self.read("getMusicFolders", &[]) }
    pub fn get_indexes(&self) -> Result<String> { self.read("getIndexes", &[]) }
    pub fn get_artist(&self, id: String) -> Result<String> { self.read("getArtist", &[("id", s(id))]) }
    pub fn get_album(&self, id: String) -> Result<String> { self.read("getAlbum", &[("id", s(id))]) }
    pub fn get_song(&self, id: String) -> Result<String> { self.read("getSong", &[("id", s(id))]) }
    pub fn get_music_directory(&self, id: String) -> Result<String> { self.read("getMusicDirectory", &[("id", s(id))]) }
    pub fn get_artists(&self) -> Result<String> { self.read("getArtists", &[]) }

    pub fn get_album_list(&self, r#type: String, size: Option<i64>, offset: Option<i64>, from_year: Option<i64>,
                          to_year: Option<i64>, genre: Option<String>) -> Result<String> {
        self.read("getAlbumList", &[("type", s(r#type)), ("size", o(size)), ("offset", o(offset)),
            ("fromYear", o(from_year)), ("toYear", o(to_year)), ("genre", genre)])
    }

    pub fn get_genres(&self) -> Result<String> { self.read("getGenres", &[]) }

    pub fn get_songs_by_genre(&self, genre: String, count: Option<i64>, offset: Option<i64>) -> Result<String> {
        self.read("getSongsByGenre", &[("genre", s(genre)), ("count", o(count)), ("offset", o(offset))])
    }

    pub fn get_now_playing(&self) -> Result<String> { self.read("getNowPlaying", &[]) }

    pub fn get_random_songs(&self, size: Option<i64>, genre: Option<String>, from_year: Option<i64>, to_year: Option<i64>) -> Result<String> {
        self.read("getRandomSongs", &[("size", o(size)), ("genre", genre), ("fromYear", o(from_year)), ("toYear", o(to_year))])
    }

    pub fn search(&self, query: String, artist_count: Option<i64>, artist_offset: Option<i64>, album_count: Option<i64>,
                  album_offset: Option<i64>, song_count: Option<i64>, song_offset: Option<i64>) -> Result<String> {
        self.read("search", &[("query", s(query)), ("artistCount", o(artist_count)), ("artistOffset", o(artist_offset)),
            ("albumCount", o(album_count)), ("albumOffset", o(album_offset)), ("songCount", o(song_count)), ("songOffset", o(song_offset))])
    }

    pub fn scrobble(&self, id: String, time: Option<i64>, submission: Option<bool>) -> Result<String> {
        self.change("scrobble", json!({"id": id, "time": time, "submission": submission}))
    }

    pub fn get_play_queue(&self) -> Result<String> { self.read("getPlayQueue", &[]) }

    pub fn save_play_queue(&self, id: Option<String>, current: Option<String>, position: Option<i64>) -> Result<String> {
        self.change("savePlayQueue", json!({"id": id, "current": current, "position": position}))
    }

    pub fn get_playlists(&self) -> Result<String> { self.read("getPlaylists", &[]) }
    pub fn get_playlist(&self, id: String) -> Result<String> { self.read("getPlaylist", &[("id", s(id))]) }
    pub fn get_starred(&self) -> Result<String> { self.read("getStarred", &[]) }

    pub fn star(&self, id: String, album_id: Option<String>, artist_id: Option<String>) -> Result<String> {
        self.change("star", json!({"id": id, "albumId": album_id, "artistId": artist_id}))
    }

    pub fn unstar(&self, id: String, album_id: Option<String>, artist_id: Option<String>) -> Result<String> {
        self.change("unstar", json!({"id": id, "albumId": album_id, "artistId": artist_id}))
    }

    pub fn get_lyrics(&self, artist: Option<String>, title: Option<String>) -> Result<String> {
        self.read("getLyrics", &[("artist", artist), ("title", title)])
    }

    pub fn get_artist_info(&self, id: String) -> Result<String> { self.read("getArtistInfo", &[("id", s(id))]) }
    pub fn get_album_info(&self, id: String) -> Result<String> { self.read("getAlbumInfo", &[("id", s(id))]) }

    pub fn get_cover_art_url(&self, id: String, size: Option<i64>) -> Result<String> {
        self.item_url("getCoverArt", &[("id", s(id)), ("size", o(size))])
    }

    pub fn get_stream_url(&self, id: String, max_bit_rate: Option<i64>, format: Option<String>) -> Result<String> {
        self.item_url("stream", &[("id", s(id)), ("maxBitRate", o(max_bit_rate)), ("format", format)])
    }

    pub fn get_download_url(&self, id: String) -> Result<String> {
        self.item_url("download", &[("id", s(id))])
    }

    pub fn get_similar_songs(&self, id: String, count: Option<i64>) -> Result<String> {
        self.read("getSimilarSongs", &[("id", s(id)), ("count", o(count))])
    }

    pub fn get_top_songs(&self, artist: String, count: Option<i64>) -> Result<String> {
        self.read("getTopSongs", &[("artist", s(artist)), ("count", o(count))])
    }

    pub fn get_internet_radio_stations(&self) -> Result<String> { self.read("getInternetRadioStations", &[]) }
    pub fn start_scan(&self) -> Result<String> { self.change("startScan", json!({})) }
    pub fn get_scan_status(&self) -> Result<String> { self.read("getScanStatus", &[]) }

    pub fn update_now_playing(&self, id: String) -> Result<String> {
        self.change("updateNowPlaying", json!({"id": id}))
    }

    pub fn create_playlist(&self, name: String) -> Result<String> {
        self.change("createPlaylist", json!({"name": name}))
    }

    pub fn update_playlist(&self, playlist_id: String, name: Option<String>, comment: Option<String>,
                           song_id_to_add: Option<String>, song_index_to_remove: Option<i64>) -> Result<String> {
        self.change("updatePlaylist", json!({"playlistId": playlist_id, "name": name, "comment": comment,
            "songIdToAdd": song_id_to_add, "songIndexToRemove": song_index_to_remove}))
    }

    pub fn delete_playlist(&self, id: String) -> Result<String> { self.change("deletePlaylist", json!({"id": id})) }
    pub fn delete_song(&self, id: String) -> Result<String> { self.change("deleteSong", json!({"id": id})) }
    pub fn delete_album(&self, id: String) -> Result<String> { self.change("deleteAlbum", json!({"id": id})) }
}
