package com.jalvolia.sdk;

import java.nio.charset.StandardCharsets;

public final class PhoenixInterface {
  private static byte[] stringTable2;
  private static int mask;

  static void initTables()
  {
    byte[] table = new byte[24004];
    System.arraycopy(("")
      .getBytes(StandardCharsets.ISO_8859_1), 0, table, 0, 24004);
    stringTable2 = table;
    mask = 189;
  }

}
