//! Remote playback over a WebSocket relay. A `RemotePlayer` registers under its name and reports
//! its state; a `RemoteController` receives the relay's events and sends commands to a device, or
//! to the primary device when no target is given. The message format is in the README.

use crate::*;
use serde_json::{json, Value};
use std::collections::VecDeque;
use std::io::ErrorKind;
use std::net::TcpStream;
use std::sync::atomic::{AtomicBool, Ordering};
use std::sync::{Arc, Mutex};
use std::time::Duration;
use tungstenite::client::IntoClientRequest;
use tungstenite::stream::MaybeTlsStream;
use tungstenite::{Message, WebSocket};

const DEFAULT_REMOTE_URL: &str = "wss://api.rocksky.app/ws";

type Socket = WebSocket<MaybeTlsStream<TcpStream>>;

/// One relay connection: a reader thread queues the `payload` of each message of `kind`.
struct Link {
    socket: Arc<Mutex<Socket>>,
    inbox: Arc<Mutex<VecDeque<Value>>>,
    open: Arc<AtomicBool>,
}

impl Link {
    /// Connects as `role` under `name`; the relay registers the connection during the handshake.
    fn connect(token: &str, name: &str, url: Option<String>, role: &str, kind: &'static str) -> Link {
        let mut address = url::Url::parse(url.as_deref().unwrap_or(DEFAULT_REMOTE_URL))
            .unwrap_or_else(|e| panic!("invalid remote url: {e}"));
        address.query_pairs_mut().append_pair("role", role).append_pair("name", name);
        let mut request = address.as_str().into_client_request().unwrap_or_else(|e| panic!("invalid remote url: {e}"));
        request.headers_mut().insert("Authorization", format!("Bearer {token}").parse().expect("token header"));
        let (socket, _) = tungstenite::connect(request).unwrap_or_else(|e| panic!("cannot connect to {address}: {e}"));
        let tcp = match socket.get_ref() {
            MaybeTlsStream::Plain(s) => s,
            MaybeTlsStream::Rustls(s) => s.get_ref(),
            _ => panic!("unsupported stream"),
        };
        tcp.set_read_timeout(Some(Duration::from_millis(20))).expect("read timeout");
        let link = Link {
            socket: Arc::new(Mutex::new(socket)),
            inbox: Arc::new(Mutex::new(VecDeque::new())),
            open: Arc::new(AtomicBool::new(true)),
        };
        let (socket, inbox, open) = (link.socket.clone(), link.inbox.clone(), link.open.clone());
        std::thread::spawn(move || {
            while open.load(Ordering::SeqCst) {
                let read = socket.lock().unwrap().read();
                match read {
                    Ok(Message::Text(text)) => {
                        if let Ok(mut msg) = serde_json::from_str::<Value>(&text) {
                            if msg["type"] == kind {
                                inbox.lock().unwrap().push_back(msg["payload"].take());
                            }
                        }
                    }
                    Ok(_) => {}
                    Err(tungstenite::Error::Io(e)) if matches!(e.kind(), ErrorKind::WouldBlock | ErrorKind::TimedOut) => {
                        std::thread::sleep(Duration::from_millis(5));
                    }
                    Err(_) => open.store(false, Ordering::SeqCst),
                }
            }
        });
        link
    }

    fn send(&self, msg: Value) {
        if self.open.load(Ordering::SeqCst) {
            let _ = self.socket.lock().unwrap().send(Message::Text(msg.to_string()));
        }
    }

    fn next<T: serde::de::DeserializeOwned>(&self) -> Option<T> {
        let mut inbox = self.inbox.lock().unwrap();
        while let Some(v) = inbox.pop_front() {
            if let Ok(item) = serde_json::from_value(v) {
                return Some(item);
            }
        }
        None
    }

    fn close(&self) {
        if self.open.swap(false, Ordering::SeqCst) {
            let mut socket = self.socket.lock().unwrap();
            let _ = socket.close(None);
            let _ = socket.flush();
        }
    }
}

impl Drop for Link {
    fn drop(&mut self) {
        self.close();
    }
}

#[derive(uniffi::Object)]
pub struct RemotePlayer {
    link: Link,
}

#[uniffi::export]
impl RemotePlayer {
    #[uniffi::constructor]
    pub fn connect(token: String, name: String, url: Option<String>) -> Arc<Self> {
        Arc::new(RemotePlayer { link: Link::connect(&token, &name, url, "player", "command") })
    }

    pub fn disconnect(&self) {
        self.link.close();
    }

    pub fn next_command(&self) -> Option<RemoteCommand> {
        self.link.next()
    }

    pub fn set_now_playing(&self, track: RemoteNowPlaying) {
        self.link.send(json!({"type": "nowPlaying", "track": track}));
    }

    pub fn set_queue(&self, items: Vec<RemoteQueueItem>, index: u32) {
        self.link.send(json!({"type": "queue", "index": index, "queue": items}));
    }

    pub fn set_status(&self, status: RemoteStatus) {
        self.link.send(json!({"type": "status", "status": status}));
    }
}

#[derive(uniffi::Object)]
pub struct RemoteController {
    link: Link,
}

impl RemoteController {
    fn command(&self, target: Option<String>, command: RemoteCommand) {
        self.link.send(json!({"type": "command", "target": target, "command": command}));
    }
}

#[uniffi::export]
impl RemoteController {
    #[uniffi::constructor]
    pub fn connect(token: String, name: String, url: Option<String>) -> Arc<Self> {
        Arc::new(RemoteController { link: Link::connect(&token, &name, url, "controller", "event") })
    }

    pub fn disconnect(&self) {
        self.link.close();
    }

    pub fn enqueue(&self, target: Option<String>, tracks: Vec<RemoteQueueItem>, mode: String, shuffle: bool, start_index: u32) {
        self.command(target, RemoteCommand::Enqueue { tracks, mode, shuffle, start_index });
    }

    pub fn next(&self, target: Option<String>) {
        self.command(target, RemoteCommand::Next);
    }

    pub fn next_event(&self) -> Option<RemoteEvent> {
        self.link.next()
    }

    pub fn pause(&self, target: Option<String>) {
        self.command(target, RemoteCommand::Pause);
    }

    pub fn play(&self, target: Option<String>) {
        self.command(target, RemoteCommand::Play);
    }

    pub fn previous(&self, target: Option<String>) {
        self.command(target, RemoteCommand::Previous);
    }

    pub fn queue_jump(&self, target: Option<String>, index: u32) {
        self.command(target, RemoteCommand::QueueJump { index });
    }

    pub fn queue_remove(&self, target: Option<String>, index: u32) {
        self.command(target, RemoteCommand::QueueRemove { index });
    }

    pub fn seek(&self, target: Option<String>, position_ms: u64) {
        self.command(target, RemoteCommand::Seek { position_ms });
    }

    pub fn set_primary(&self, device_id: String) {
        self.link.send(json!({"type": "setPrimary", "deviceId": device_id}));
    }
}
