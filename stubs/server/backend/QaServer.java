// Stand-in for the question-answering service (not the real one): a websocket server on this machine
// (Java-WebSocket) that answers each question from the folder of reply files ReplyServer reads.
// A question is one JSON text frame: query (or answer), user_id, and for the course assistant a job
// object whose name says what is asked (scene_qa, rec_que_ans, ...). Its answer file is
// <folder>/<socket path>/<job name>.json, or <folder>/<socket path>.json for a question with no job:
// for ws://HOST/kbqa, replies/kbqa.json or replies/kbqa/scene_qa.json. Each line of the file is sent as
// one frame, a JSON reply {"content", "status", "extra_type", "extra_message"}; status "2" ends the
// answer. A question with no file gets no answer. Prints each question it gets.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class QaServer {
    private final File folder;
    private final List<String> questions;
    private WebSocketServer server;

    /** Answers from folder; adds each question to questions as "PATH QUESTION" (ReplyServer's requests, so both show in one list). */
    public QaServer(File folder, List<String> questions) {
        this.folder = folder;
        this.questions = questions;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String question) {
                answer(conn, question);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                System.out.println("qa: " + ex);
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.start();
        started.await(5, TimeUnit.SECONDS);
        return server.getPort();
    }

    private void answer(WebSocket conn, String question) {
        String path = conn.getResourceDescriptor();
        JsonElement job = JsonParser.parseString(question).getAsJsonObject().get("job");
        String name = job != null && job.isJsonObject() && job.getAsJsonObject().has("name") ? "/" + job.getAsJsonObject().get("name").getAsString() : "";
        File reply = new File(folder, path.substring(1) + name + ".json");
        questions.add(path + " " + question);
        System.out.println("qa: " + path + " " + question + (reply.isFile() ? "" : " -> no answer"));
        if (!reply.isFile()) return;
        try {
            for (String frame : Files.readAllLines(reply.toPath())) {
                if (!frame.trim().isEmpty()) conn.send(frame);
            }
        } catch (IOException e) {
            System.out.println("qa: " + e);
        }
    }

    public void stop() throws InterruptedException {
        server.stop(1000);
    }
}
