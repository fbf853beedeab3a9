//! Native core of the `uniffi.rocksky_uniffi` Kotlin bindings: every public call of the Kotlin
//! side lands here, through the uniffi scaffolding, and does its work here (HTTP, JSON, hashing,
//! files, WebSockets).

use serde::{Deserialize, Serialize};
use sha2::{Digest, Sha256};

mod agent;
mod appview;
mod library;
mod remote;
mod xrpc;

pub use agent::Agent;
pub use appview::AppView;
pub use library::Library;
pub use remote::{RemoteController, RemotePlayer};

uniffi::setup_scaffolding!();

/// The AppView (and library) base used when a caller gives none.
pub(crate) const DEFAULT_APPVIEW: &str = "https://api.rocksky.app";

// The one error of the core; Kotlin sees it as `RockskyException.Generic`.
#[derive(Debug, uniffi::Error)]
pub enum RockskyError {
    Generic { reason: String },
}

impl std::fmt::Display for RockskyError {
    fn fmt(&self, f: &mut std::fmt::Formatter<'_>) -> std::fmt::Result {
        match self {
            RockskyError::Generic { reason } => f.write_str(reason),
        }
    }
}

impl std::error::Error for RockskyError {}

pub(crate) fn err(reason: impl Into<String>) -> RockskyError {
    RockskyError::Generic { reason: reason.into() }
}

pub(crate) type Result<T> = std::result::Result<T, RockskyError>;

/// Lowercase hex SHA-256 of the canonical text: each part trimmed and lowercased, the parts
/// joined by " - " in the order given.
fn canonical_hash(parts: &[&str]) -> String {
    let text = parts.iter().map(|p| p.trim().to_lowercase()).collect::<Vec<_>>().join(" - ");
    Sha256::digest(text.as_bytes()).iter().map(|b| format!("{b:02x}")).collect()
}

#[uniffi::export]
pub fn album_hash(album: String, album_artist: String) -> String {
    canonical_hash(&[&album, &album_artist])
}

#[uniffi::export]
pub fn artist_hash(album_artist: String) -> String {
    canonical_hash(&[&album_artist])
}

#[uniffi::export]
pub fn song_hash(title: String, artist: String, album: String) -> String {
    canonical_hash(&[&title, &artist, &album])
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct AlbumInput {
    pub title: String,
    pub artist: String,
    pub year: Option<i64>,
    pub release_date: Option<String>,
    pub album_art_url: Option<String>,
    pub genre: Option<String>,
    pub tags: Vec<String>,
    pub spotify_link: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ArtistInput {
    pub name: String,
    pub tags: Vec<String>,
    pub picture_url: Option<String>,
    pub bio: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct SongInput {
    pub title: String,
    pub artist: String,
    pub album: String,
    pub album_artist: String,
    pub duration_ms: i64,
    pub album_art_url: Option<String>,
    pub track_number: Option<i64>,
    pub disc_number: Option<i64>,
    pub year: Option<i64>,
    pub release_date: Option<String>,
    pub genre: Option<String>,
    pub tags: Vec<String>,
    pub mbid: Option<String>,
    pub isrc: Option<String>,
    pub spotify_link: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ScrobbleInput {
    pub title: String,
    pub artist: String,
    pub album: String,
    pub album_artist: String,
    pub duration_ms: i64,
    pub album_art_url: Option<String>,
    pub track_number: Option<i64>,
    pub disc_number: Option<i64>,
    pub year: Option<i64>,
    pub release_date: Option<String>,
    pub genre: Option<String>,
    pub tags: Vec<String>,
    pub composer: Option<String>,
    pub label: Option<String>,
    pub mbid: Option<String>,
    pub isrc: Option<String>,
    pub spotify_link: Option<String>,
    pub youtube_link: Option<String>,
    pub tidal_link: Option<String>,
    pub apple_music_link: Option<String>,
    pub timestamp: Option<i64>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ScrobbleMatchInput {
    pub title: String,
    pub artist: String,
    pub album: Option<String>,
    pub mb_id: Option<String>,
    pub isrc: Option<String>,
    pub timestamp: Option<i64>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ScrobbleResult {
    pub artist_uri: String,
    pub album_uri: String,
    pub song_uri: String,
    pub scrobble_uri: String,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct NowPlayingInput {
    pub name: String,
    pub artist: String,
    pub album: Option<String>,
    pub album_cover_url: Option<String>,
    pub duration_ms: Option<i64>,
    pub source: Option<String>,
    pub recording_mb_id: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ShoutGifInput {
    pub url: String,
    pub preview_url: Option<String>,
    pub alt: Option<String>,
    pub width: Option<i64>,
    pub height: Option<i64>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct Profile {
    pub did: String,
    pub handle: String,
    pub display_name: Option<String>,
    pub pds: Option<String>,
    pub method: String,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ProfileView {
    pub id: Option<String>,
    pub did: Option<String>,
    pub handle: Option<String>,
    pub display_name: Option<String>,
    pub avatar: Option<String>,
    pub created_at: Option<String>,
    pub updated_at: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ScrobbleView {
    pub id: Option<String>,
    pub title: Option<String>,
    pub artist: Option<String>,
    pub album_artist: Option<String>,
    pub album: Option<String>,
    pub album_art: Option<String>,
    pub handle: Option<String>,
    pub did: Option<String>,
    pub avatar: Option<String>,
    pub uri: Option<String>,
    pub track_uri: Option<String>,
    pub artist_uri: Option<String>,
    pub album_uri: Option<String>,
    pub created_at: Option<String>,
    pub liked: Option<bool>,
    pub likes_count: Option<u32>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct SongView {
    pub id: Option<String>,
    pub uri: Option<String>,
    pub title: Option<String>,
    pub artist: Option<String>,
    pub album_artist: Option<String>,
    pub album: Option<String>,
    pub album_art: Option<String>,
    pub album_uri: Option<String>,
    pub artist_uri: Option<String>,
    pub duration_ms: Option<u64>,
    pub track_number: Option<u32>,
    pub sha256: Option<String>,
    pub play_count: Option<u64>,
    pub unique_listeners: Option<u64>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct AlbumView {
    pub id: Option<String>,
    pub uri: Option<String>,
    pub title: Option<String>,
    pub artist: Option<String>,
    pub artist_uri: Option<String>,
    pub year: Option<u32>,
    pub album_art: Option<String>,
    pub release_date: Option<String>,
    pub sha256: Option<String>,
    pub play_count: Option<u64>,
    pub unique_listeners: Option<u64>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct ArtistView {
    pub id: Option<String>,
    pub uri: Option<String>,
    pub name: Option<String>,
    pub picture: Option<String>,
    pub play_count: Option<u64>,
    pub unique_listeners: Option<u64>,
    pub tags: Vec<String>,
    pub genres: Vec<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct GlobalStats {
    pub scrobbles: u64,
    pub users: u64,
    pub artists: u64,
    pub albums: u64,
    pub tracks: u64,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct NotificationActor {
    pub id: Option<String>,
    pub did: Option<String>,
    pub handle: Option<String>,
    pub display_name: Option<String>,
    pub avatar: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct NotificationView {
    pub id: String,
    pub notification_type: String,
    pub read: bool,
    pub created_at: String,
    pub subject_uri: Option<String>,
    pub shout_id: Option<String>,
    pub shout_content: Option<String>,
    pub actor: Option<NotificationActor>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct NotificationList {
    pub notifications: Vec<NotificationView>,
    pub unread_count: i64,
    pub cursor: Option<String>,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct UnreadCount {
    pub count: i64,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default)]
#[serde(rename_all = "camelCase", default)]
pub struct UpdateSeenResult {
    pub updated: i64,
}

// The time window of a chart; `Range` bounds are RFC 3339 times.
#[derive(uniffi::Enum, Clone, Debug)]
pub enum DateInterval {
    AllTime,
    LastDays { days: u32 },
    LastWeeks { weeks: u32 },
    LastMonths { months: u32 },
    LastYears { years: u32 },
    Range { start: String, end: String },
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default, PartialEq)]
#[serde(rename_all = "camelCase", default)]
pub struct RemoteNowPlaying {
    pub title: String,
    pub artist: String,
    pub album: String,
    pub album_artist: String,
    pub album_art: String,
    pub duration_ms: u64,
    pub elapsed_ms: u64,
    pub is_playing: bool,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default, PartialEq)]
#[serde(rename_all = "camelCase", default)]
pub struct RemoteQueueItem {
    pub upload_id: String,
    pub track_id: String,
    pub title: String,
    pub artist: String,
    pub album: String,
    pub album_artist: String,
    pub album_art: String,
    pub duration_ms: u64,
    pub song_uri: String,
    pub album_uri: String,
    pub track_number: i32,
}

#[derive(uniffi::Record, Serialize, Deserialize, Clone, Debug, Default, PartialEq)]
#[serde(rename_all = "camelCase", default)]
pub struct RemoteDevice {
    pub device_id: String,
    pub name: String,
    pub now_playing: Option<RemoteNowPlaying>,
    pub queue_index: u32,
    pub queue: Vec<RemoteQueueItem>,
}

#[derive(uniffi::Enum, Serialize, Deserialize, Clone, Copy, Debug, PartialEq)]
#[serde(rename_all = "lowercase")]
pub enum RemoteStatus {
    Playing,
    Paused,
    Stopped,
}

#[derive(uniffi::Enum, Serialize, Deserialize, Clone, Debug, PartialEq)]
#[serde(tag = "type", rename_all = "camelCase", rename_all_fields = "camelCase")]
pub enum RemoteCommand {
    Play,
    Pause,
    Next,
    Previous,
    Seek { position_ms: u64 },
    QueueJump { index: u32 },
    QueueRemove { index: u32 },
    Enqueue { tracks: Vec<RemoteQueueItem>, mode: String, shuffle: bool, start_index: u32 },
}

#[derive(uniffi::Enum, Serialize, Deserialize, Clone, Debug, PartialEq)]
#[serde(tag = "type", rename_all = "camelCase", rename_all_fields = "camelCase")]
pub enum RemoteEvent {
    Devices { primary_device: Option<String>, devices: Vec<RemoteDevice> },
    DeviceRegistered { device_id: String, name: String },
    DeviceUnregistered { device_id: String },
    PrimaryChanged { device_id: String },
    NowPlaying { device_id: String, device_name: String, track: RemoteNowPlaying },
    Status { device_id: String, device_name: String, status: RemoteStatus },
    Queue { device_id: String, device_name: String, index: u32, queue: Vec<RemoteQueueItem> },
}
