package uniffi.rocksky_uniffi

import java.io.File
import java.net.Socket
import java.nio.file.Files

/** Starts stubs/server.py once per test run, on the port that the build's settings point at. */
object StandIn {
    val port: Int = System.getProperty("rocksky.stub.port", "18790").toInt()
    val base = "http://127.0.0.1:$port"
    val remoteUrl = "ws://127.0.0.1:$port/ws"
    const val PASSWORD = "test-pass"

    private val process: Process by lazy {
        val users = listOf("agent", "follow", "sync", "remote", "carol", "dave", "erin", "frank").flatMap { listOf("--account", "$it.test:$PASSWORD") }
        val p = ProcessBuilder(listOf("python3", System.getProperty("rocksky.stubs", "stubs/server.py"), "--port", "$port") + users)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return@lazy p
            Thread.sleep(100)
        }
        error("the stand-in did not start on port $port")
    }

    fun ensureStarted() {
        check(process.isAlive)
    }

    /** Signs `user` in; returns the agent and its session file. */
    fun login(user: String, dedup: Boolean = false): Pair<Agent, File> {
        ensureStarted()
        val dir = Files.createTempDirectory("rocksky").toFile()
        val session = File(dir, "session.json")
        val agent = Agent.loginPassword(session.path, "$user.test", PASSWORD, base, if (dedup) File(dir, "dedup.json").path else null)
        return agent to session
    }

    /** The access token that loginPassword kept in the session file. */
    fun token(session: File): String = Regex("\"accessJwt\"\\s*:\\s*\"([^\"]+)\"").find(session.readText())!!.groupValues[1]

    /** Polls `next` until it gives a value or two seconds pass. */
    fun <T> await(next: () -> T?): T? {
        repeat(200) {
            next()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }
}
