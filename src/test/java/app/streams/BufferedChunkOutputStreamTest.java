package app.streams;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.junit.Test;

public class BufferedChunkOutputStreamTest {

    @Test
    public void writesEveryByteOnceInOrderAcrossChunks() throws Exception {
        byte[] data = new byte[11000];
        new Random(7).nextBytes(data);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        BufferedChunkOutputStream out = new BufferedChunkOutputStream(sink, 4096);
        out.write(data, 0, 1000);
        out.write(data, 1000, 10000);
        out.write(data[10999]); // one byte on its own
        out.close();
        byte[] expected = new byte[11001];
        System.arraycopy(data, 0, expected, 0, 11000);
        expected[11000] = data[10999];
        assertArrayEquals(expected, sink.toByteArray());
    }
}
