package com.dallatia.camviewplus.utils.deepcopy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DeepCopyUtils {

    /**
     * A deep copy through Java serialization, of the caller's own type; null when the object
     * can't be serialized.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T object) {
        T dest = null;
        try {
            // 将对象写到流里
            ByteArrayOutputBuffer outputBuffer = new ByteArrayOutputBuffer();
            ObjectOutputStream oo = new ObjectOutputStream(outputBuffer);
            oo.writeObject(object);
            oo.flush();
            oo.close();

            // 从流里再读取出来
            ObjectInputStream oi = new ObjectInputStream(outputBuffer.getInputStream());
            dest = (T) oi.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return dest;
    }

}
