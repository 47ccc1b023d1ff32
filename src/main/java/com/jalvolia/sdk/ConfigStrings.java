/*
 * Holds sixteen mutable static string fields shared across the package; all start empty except
 * three set to short digit strings, and this code never reads them.
 */
package com.jalvolia.sdk;

final class ConfigStrings {
   static String stringA = "";
   static String stringB = "";
   static String  stringC = "";
   static String  stringD = "";
   static String  stringE = "";
   static String  stringF = "";
   static String  stringG = "13";
   static String  stringH = "";
   static String  stringI = "12";
   static String  stringJ = "";
   static String  stringK = "";
   static String  stringL = "93";
   static String  stringM = "";
   static String  stringN = "";
   static String  stringO = "";
   static String  stringP = "";
}
