/*
 * Wraps the client's runScheduledTask so it can run wherever a Runnable is accepted.
 */
package tv.tok.xmpp;

class TokTvClientTask implements Runnable {
    final TokTvClient client;
    TokTvClientTask(TokTvClient client) { this.client = client; }
    @Override
    public void run() { this.client.runScheduledTask(); }
}
