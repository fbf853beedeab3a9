//! `AppView`: the read client. Each method is one `app.rocksky.*` read at `base`; the NSIDs are
//! listed in the README's wire table.

use crate::xrpc::{from_value, o, s, Client, Param};
use crate::*;
use serde_json::{json, Value};
use std::collections::HashMap;
use std::sync::Arc;

#[derive(uniffi::Object)]
pub struct AppView {
    client: Client,
}

impl AppView {
    fn read(&self, nsid: &str, params: &[Param]) -> Result<String> {
        self.client.get(nsid, params)
    }

    fn typed<T: serde::de::DeserializeOwned>(&self, nsid: &str, params: &[Param]) -> Result<T> {
        from_value(nsid, self.client.get_json(nsid, params)?)
    }

    /// The list held in the reply's `key` field.
    fn list<T: serde::de::DeserializeOwned>(&self, nsid: &str, key: &str, params: &[Param]) -> Result<Vec<T>> {
        let mut reply = self.client.get_json(nsid, params)?;
        from_value(nsid, reply.get_mut(key).map(Value::take).unwrap_or(json!([])))
    }
}

/// The `startDate`/`endDate` window of an interval; a `Range` bound must be an RFC 3339 time.
fn window(interval: DateInterval) -> Result<(Option<String>, Option<String>)> {
    use chrono::{Duration, Months, SecondsFormat, Utc};
    let now = Utc::now();
    let start = match interval {
        DateInterval::AllTime => return Ok((None, None)),
        DateInterval::LastDays { days } => now - Duration::days(days.into()),
        DateInterval::LastWeeks { weeks } => now - Duration::weeks(weeks.into()),
        DateInterval::LastMonths { months } => now.checked_sub_months(Months::new(months)).unwrap_or_default(),
        DateInterval::LastYears { years } => now.checked_sub_months(Months::new(years.saturating_mul(12))).unwrap_or_default(),
        DateInterval::Range { start, end } => {
            for bound in [&start, &end] {
                chrono::DateTime::parse_from_rfc3339(bound)
                    .map_err(|e| err(format!("invalid range bound {bound:?}: {e}")))?;
            }
            return Ok((Some(start), Some(end)));
        }
    };
    let fmt = |t: chrono::DateTime<Utc>| t.to_rfc3339_opts(SecondsFormat::Secs, true);
    Ok((Some(fmt(start)), Some(fmt(now))))
}

#[uniffi::export]
impl AppView {
    #[uniffi::constructor]
    pub fn new(base: Option<String>, token: Option<String>) -> Arc<Self> {
        Arc::new(AppView { client: Client::new(base.as_deref().unwrap_or(DEFAULT_APPVIEW), token) })
    }

    pub fn actor_playlists(&self, actor: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.actor.getActorPlaylists", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn album(&self, uri: String) -> Result<String> {
        self.read("app.rocksky.album.getAlbum", &[("uri", s(uri))])
    }

    pub fn album_recommendations(&self, actor: String, limit: Option<u32>) -> Result<String> {
        self.read("app.rocksky.recommendation.getAlbumRecommendations", &[("did", s(actor)), ("limit", o(limit))])
    }

    pub fn album_shouts(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.shout.getAlbumShouts", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn album_tracks(&self, uri: String) -> Result<Vec<SongView>> {
        self.list("app.rocksky.album.getAlbumTracks", "tracks", &[("uri", s(uri))])
    }

    pub fn albums(&self, actor: String, limit: u32, offset: u32) -> Result<Vec<AlbumView>> {
        self.list("app.rocksky.actor.getActorAlbums", "albums", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn apikeys(&self, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.apikey.getApikeys", &[("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn artist(&self, uri: String) -> Result<String> {
        self.read("app.rocksky.artist.getArtist", &[("uri", s(uri))])
    }

    pub fn artist_albums(&self, uri: String) -> Result<Vec<AlbumView>> {
        self.list("app.rocksky.artist.getArtistAlbums", "albums", &[("uri", s(uri))])
    }

    pub fn artist_listeners(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.artist.getArtistListeners", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn artist_recent_listeners(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.artist.getArtistRecentListeners", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn artist_recommendations(&self, actor: String, limit: Option<u32>) -> Result<String> {
        self.read("app.rocksky.recommendation.getArtistRecommendations", &[("did", s(actor)), ("limit", o(limit))])
    }

    pub fn artist_shouts(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.shout.getArtistShouts", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn artist_tracks(&self, uri: String, limit: u32, offset: u32) -> Result<Vec<SongView>> {
        self.list("app.rocksky.artist.getArtistTracks", "tracks", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn artists(&self, actor: String, limit: u32, offset: u32) -> Result<Vec<ArtistView>> {
        self.list("app.rocksky.actor.getActorArtists", "artists", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn audio_settings(&self, actor: String) -> Result<String> {
        self.read("app.rocksky.actor.getAudioSettings", &[("did", s(actor))])
    }

    pub fn catalog_albums(&self, limit: u32, offset: u32, genre: Option<String>) -> Result<Vec<AlbumView>> {
        self.list("app.rocksky.album.getAlbums", "albums", &[("limit", s(limit)), ("offset", s(offset)), ("genre", genre)])
    }

    pub fn catalog_artists(&self, limit: u32, offset: u32, genre: Option<String>) -> Result<Vec<ArtistView>> {
        self.list("app.rocksky.artist.getArtists", "artists", &[("limit", s(limit)), ("offset", s(offset)), ("genre", genre)])
    }

    pub fn catalog_songs(&self, limit: u32, offset: u32, genre: Option<String>) -> Result<Vec<SongView>> {
        self.list("app.rocksky.song.getSongs", "songs", &[("limit", s(limit)), ("offset", s(offset)), ("genre", genre)])
    }

    pub fn compatibility(&self, actor: String) -> Result<String> {
        self.read("app.rocksky.actor.getActorCompatibility", &[("did", s(actor))])
    }

    pub fn currently_playing(&self, player_id: Option<String>, actor: Option<String>) -> Result<String> {
        self.read("app.rocksky.player.getCurrentlyPlaying", &[("playerId", player_id), ("actor", actor)])
    }

    pub fn feed(&self, feed: String, limit: u32, cursor: Option<String>) -> Result<String> {
        self.read("app.rocksky.feed.getFeed", &[("feed", s(feed)), ("limit", s(limit)), ("cursor", cursor)])
    }

    pub fn feed_generator(&self, feed: String) -> Result<String> {
        self.read("app.rocksky.feed.getFeedGenerator", &[("feed", s(feed))])
    }

    pub fn feed_generators(&self, size: Option<u32>) -> Result<String> {
        self.read("app.rocksky.feed.getFeedGenerators", &[("size", o(size))])
    }

    pub fn followers(&self, actor: String, limit: u32, cursor: Option<String>) -> Result<Vec<ProfileView>> {
        self.list("app.rocksky.graph.getFollowers", "followers", &[("actor", s(actor)), ("limit", s(limit)), ("cursor", cursor)])
    }

    pub fn follows(&self, actor: String, limit: u32, cursor: Option<String>) -> Result<Vec<ProfileView>> {
        self.list("app.rocksky.graph.getFollows", "follows", &[("actor", s(actor)), ("limit", s(limit)), ("cursor", cursor)])
    }

    pub fn get(&self, nsid: String, params: HashMap<String, String>) -> Result<String> {
        let params: Vec<Param> = params.iter().map(|(k, v)| (k.as_str(), Some(v.clone()))).collect();
        self.read(&nsid, &params)
    }

    pub fn global_stats(&self) -> Result<GlobalStats> {
        self.typed("app.rocksky.stats.getGlobalStats", &[])
    }

    pub fn known_followers(&self, actor: String, limit: u32, cursor: Option<String>) -> Result<Vec<ProfileView>> {
        self.list("app.rocksky.graph.getKnownFollowers", "followers", &[("actor", s(actor)), ("limit", s(limit)), ("cursor", cursor)])
    }

    pub fn loved_songs(&self, actor: String, limit: u32, offset: u32) -> Result<Vec<SongView>> {
        self.list("app.rocksky.actor.getActorLovedSongs", "tracks", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn match_song(&self, title: String, artist: String, mb_id: Option<String>, isrc: Option<String>) -> Result<String> {
        self.read("app.rocksky.song.matchSong", &[("title", s(title)), ("artist", s(artist)), ("mbId", mb_id), ("isrc", isrc)])
    }

    pub fn mirror_sources(&self) -> Result<String> {
        self.read("app.rocksky.mirror.getMirrorSources", &[])
    }

    pub fn neighbours(&self, actor: String) -> Result<String> {
        self.read("app.rocksky.actor.getActorNeighbours", &[("did", s(actor))])
    }

    pub fn notifications(&self, limit: Option<u32>, cursor: Option<String>) -> Result<NotificationList> {
        self.typed("app.rocksky.notification.listNotifications", &[("limit", o(limit)), ("cursor", cursor)])
    }

    pub fn playback_queue(&self, player_id: String) -> Result<String> {
        self.read("app.rocksky.player.getPlaybackQueue", &[("playerId", s(player_id))])
    }

    pub fn playlist(&self, uri: String) -> Result<String> {
        self.read("app.rocksky.playlist.getPlaylist", &[("uri", s(uri))])
    }

    pub fn playlists(&self, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.playlist.getPlaylists", &[("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn profile(&self, actor: String) -> Result<ProfileView> {
        self.typed("app.rocksky.actor.getProfile", &[("did", s(actor))])
    }

    pub fn profile_shouts(&self, actor: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.shout.getProfileShouts", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn recommendations(&self, actor: String, limit: Option<u32>) -> Result<String> {
        self.read("app.rocksky.recommendation.getRecommendations", &[("did", s(actor)), ("limit", o(limit))])
    }

    pub fn scrobble(&self, uri: String) -> Result<ScrobbleView> {
        self.typed("app.rocksky.scrobble.getScrobble", &[("uri", s(uri))])
    }

    pub fn scrobble_feed(&self, did: Option<String>, following: bool, limit: u32, offset: u32) -> Result<Vec<ScrobbleView>> {
        self.list("app.rocksky.scrobble.getScrobbles", "scrobbles",
            &[("did", did), ("following", s(following)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn scrobbles(&self, actor: String, limit: u32, offset: u32) -> Result<Vec<ScrobbleView>> {
        self.list("app.rocksky.actor.getActorScrobbles", "scrobbles", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn scrobbles_chart(&self, did: Option<String>, artist_uri: Option<String>, album_uri: Option<String>,
                           song_uri: Option<String>, genre: Option<String>, from: Option<String>, to: Option<String>) -> Result<String> {
        self.read("app.rocksky.charts.getScrobblesChart", &[("did", did), ("artistUri", artist_uri), ("albumUri", album_uri),
            ("songUri", song_uri), ("genre", genre), ("from", from), ("to", to)])
    }

    pub fn search(&self, query: String) -> Result<String> {
        self.read("app.rocksky.feed.search", &[("query", s(query))])
    }

    pub fn shout_replies(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.shout.getShoutReplies", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn song(&self, uri: Option<String>, mbid: Option<String>, isrc: Option<String>, spotify_id: Option<String>) -> Result<String> {
        self.read("app.rocksky.song.getSong", &[("uri", uri), ("mbid", mbid), ("isrc", isrc), ("spotifyId", spotify_id)])
    }

    pub fn song_recent_listeners(&self, uri: String, limit: u32, offset: u32) -> Result<String> {
        self.read("app.rocksky.song.getSongRecentListeners", &[("uri", s(uri)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn songs(&self, actor: String, limit: u32, offset: u32) -> Result<Vec<SongView>> {
        self.list("app.rocksky.actor.getActorSongs", "songs", &[("did", s(actor)), ("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn spotify_currently_playing(&self, actor: String) -> Result<String> {
        self.read("app.rocksky.spotify.getCurrentlyPlaying", &[("actor", s(actor))])
    }

    pub fn stats(&self, actor: String) -> Result<String> {
        self.read("app.rocksky.stats.getStats", &[("did", s(actor))])
    }

    pub fn stories(&self, size: Option<u32>, feed: Option<String>, following: Option<bool>) -> Result<String> {
        self.read("app.rocksky.feed.getStories", &[("size", o(size)), ("feed", feed), ("following", o(following))])
    }

    pub fn top_artists(&self, limit: u32, offset: u32) -> Result<Vec<ArtistView>> {
        self.list("app.rocksky.charts.getTopArtists", "artists", &[("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn top_artists_interval(&self, limit: u32, offset: u32, interval: DateInterval) -> Result<Vec<ArtistView>> {
        let (start, end) = window(interval)?;
        self.list("app.rocksky.charts.getTopArtists", "artists",
            &[("limit", s(limit)), ("offset", s(offset)), ("startDate", start), ("endDate", end)])
    }

    pub fn top_tracks(&self, limit: u32, offset: u32) -> Result<Vec<SongView>> {
        self.list("app.rocksky.charts.getTopTracks", "tracks", &[("limit", s(limit)), ("offset", s(offset))])
    }

    pub fn top_tracks_interval(&self, limit: u32, offset: u32, interval: DateInterval) -> Result<Vec<SongView>> {
        let (start, end) = window(interval)?;
        self.list("app.rocksky.charts.getTopTracks", "tracks",
            &[("limit", s(limit)), ("offset", s(offset)), ("startDate", start), ("endDate", end)])
    }

    pub fn track_shouts(&self, uri: String) -> Result<String> {
        self.read("app.rocksky.shout.getTrackShouts", &[("uri", s(uri))])
    }

    pub fn unread_count(&self) -> Result<UnreadCount> {
        self.typed("app.rocksky.notification.getUnreadCount", &[])
    }

    pub fn update_seen(&self, ids: Vec<String>) -> Result<UpdateSeenResult> {
        const NSID: &str = "app.rocksky.notification.updateSeen";
        from_value(NSID, self.client.post_json(NSID, &json!({"ids": ids}))?)
    }

    pub fn wrapped(&self, actor: String, year: Option<u32>) -> Result<String> {
        self.read("app.rocksky.stats.getWrapped", &[("did", s(actor)), ("year", o(year))])
    }
}
