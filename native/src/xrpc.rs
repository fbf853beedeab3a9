//! The wire contract shared with the services (see the README's table): `GET {base}/xrpc/{nsid}`
//! with query parameters for reads, `POST {base}/xrpc/{nsid}` with a JSON body for writes, and
//! `Authorization: Bearer <token>` when a token is held.

use crate::{err, Result};
use serde_json::Value;
use std::time::Duration;

/// A query parameter; `None` values are left out of the query.
pub(crate) type Param<'a> = (&'a str, Option<String>);

pub(crate) struct Client {
    pub base: String,
    pub token: Option<String>,
    agent: ureq::Agent,
}

impl Client {
    pub fn new(base: &str, token: Option<String>) -> Self {
        let agent = ureq::AgentBuilder::new().timeout(Duration::from_secs(30)).build();
        Client { base: base.trim_end_matches('/').to_string(), token, agent }
    }

    /// The address of `nsid` with the non-null parameters in its query.
    pub fn url(&self, nsid: &str, params: &[Param]) -> Result<String> {
        let mut url = url::Url::parse(&format!("{}/xrpc/{}", self.base, nsid))
            .map_err(|e| err(format!("{nsid}: invalid base {:?}: {e}", self.base)))?;
        for (k, v) in params {
            if let Some(v) = v {
                url.query_pairs_mut().append_pair(k, v);
            }
        }
        Ok(url.to_string())
    }

    fn auth(&self, req: ureq::Request) -> ureq::Request {
        match &self.token {
            Some(t) => req.set("Authorization", &format!("Bearer {t}")),
            None => req,
        }
    }

    pub fn get(&self, nsid: &str, params: &[Param]) -> Result<String> {
        let req = self.auth(self.agent.get(&self.url(nsid, params)?));
        reply(nsid, req.call())
    }

    pub fn post(&self, nsid: &str, body: &Value) -> Result<String> {
        let req = self.auth(self.agent.post(&self.url(nsid, &[])?));
        reply(nsid, req.send_json(body))
    }

    pub fn get_json(&self, nsid: &str, params: &[Param]) -> Result<Value> {
        parse(nsid, &self.get(nsid, params)?)
    }

    pub fn post_json(&self, nsid: &str, body: &Value) -> Result<Value> {
        parse(nsid, &self.post(nsid, body)?)
    }
}

fn parse(nsid: &str, text: &str) -> Result<Value> {
    if text.trim().is_empty() {
        return Ok(Value::Null);
    }
    serde_json::from_str(text).map_err(|e| err(format!("{nsid}: invalid JSON reply: {e}")))
}

/// A 2xx reply gives its body; anything else becomes an error naming the nsid, the status and
/// the server's message.
fn reply(nsid: &str, res: std::result::Result<ureq::Response, ureq::Error>) -> Result<String> {
    match res {
        Ok(resp) => resp.into_string().map_err(|e| err(format!("{nsid}: {e}"))),
        Err(ureq::Error::Status(code, resp)) => {
            let body = resp.into_string().unwrap_or_default();
            let message = serde_json::from_str::<Value>(&body)
                .ok()
                .and_then(|v| {
                    v.get("message").or_else(|| v.get("error")).and_then(Value::as_str).map(String::from)
                })
                .unwrap_or(body);
            Err(err(format!("{nsid} failed with status {code}: {message}")))
        }
        Err(e) => Err(err(format!("{nsid}: {e}"))),
    }
}

/// A query parameter from a value.
pub(crate) fn s(v: impl ToString) -> Option<String> {
    Some(v.to_string())
}

/// A query parameter from an optional value.
pub(crate) fn o(v: Option<impl ToString>) -> Option<String> {
    v.map(|v| v.to_string())
}

/// The object without its null fields, so absent values are not sent.
pub(crate) fn compact(v: Value) -> serde_json::Map<String, Value> {
    v.as_object().cloned().unwrap_or_default().into_iter().filter(|(_, v)| !v.is_null()).collect()
}

/// The string field `key` of a reply, which the reply must hold.
pub(crate) fn field(nsid: &str, reply: &Value, key: &str) -> Result<String> {
    reply[key].as_str().map(String::from).ok_or_else(|| err(format!("{nsid}: no {key} in reply")))
}

/// Maps a JSON value into one of the core's records.
pub(crate) fn from_value<T: serde::de::DeserializeOwned>(nsid: &str, v: Value) -> Result<T> {
    serde_json::from_value(v).map_err(|e| err(format!("{nsid}: unexpected reply: {e}")))
}

pub(crate) fn now_rfc3339() -> String {
    chrono::Utc::now().to_rfc3339_opts(chrono::SecondsFormat::Millis, true)
}
