/*
 * Drives an upload in two chained steps. The default opcode opens the connection's output stream
 * if needed and then queues an opcode-0 task. The opcode-0 task has the stream's provider read
 * into the shared buffer and then posts a StreamCallback to the stream's executor. Any Throwable
 * from either step is rethrown unchecked.
 */
package unnamed;

import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;

public final class ChannelReadTask implements ReadTask {
    public final byte opcode;
    public final UploadStream stream;

    public ChannelReadTask(UploadStream stream, byte opcode) {
        this.opcode = opcode;
        this.stream = stream;
    }

    @Override
    public final void execute() {
        try {
            byte opcode = this.opcode;
            UploadStream stream = this.stream;
            switch (opcode) {
                case 0: {
                    ByteBuffer buffer = stream.buffer;
                    stream.provider.read(stream, buffer);
                    // The follow-up is handed to the stream's executor after the provider call
                    // returns, rather than run inline.
                    stream.executor.execute(new StreamCallback(stream, (byte) 22));
                    return;
                }

                default: {
                    ConnectionUploadStream upload = (ConnectionUploadStream) stream;
                    // A non-null channel means the connection is already open, so setup runs only
                    // on the first call for this upload.
                    if (upload.channel == null) {
                        ConnectionStatus status = upload.status;
                        status.step = 10;
                        URLConnection connection = upload.connection;
                        connection.setDoOutput(true);
                        connection.connect();
                        status.step = 12;
                        OutputStream output = connection.getOutputStream();
                        upload.outputStream = output;
                        upload.channel = Channels.newChannel(output);
                    }

                    // readState is reset to 0 before the read task is submitted under the name
                    // readFromProvider.
                    stream.readState.set(0);
                    stream.submit(new ChannelReadTask(stream, (byte) 0), "readFromProvider");
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
