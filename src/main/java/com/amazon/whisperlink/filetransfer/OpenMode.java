/*
 * Two-value Thrift enum for the file open mode, decoded from its name or its integer; unknown
 * input of either kind yields null rather than an exception.
 */
package com.amazon.whisperlink.filetransfer;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class OpenMode implements TEnum, Serializable {
   public static final OpenMode READ = new OpenMode(0);
   public static final OpenMode WRITE = new OpenMode(1);
   private final int value;

   private OpenMode(int value) {
      this.value = value;
   }

   @Override
   public int getValue() {
      return this.value;
   }

   public static OpenMode fromString(String name) {
      if ("READ".equals(name)) {
         return READ;
      } else {
         return "WRITE".equals(name) ? WRITE : null;
      }
   }

   /**
    * Inverse of getValue: 0 maps to READ, 1 to WRITE.
    */
   public static OpenMode fromValue(int value) {
      switch(value) {
      case 0:
         return READ;
      case 1:
         return WRITE;
      default:
         return null;
      }
   }
}
