package app.subtitle;

import android.support.v4.media.i_2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttTokenizer {
   /**
    * Matches a number with an optional decimal part and a unit: "1.5em" gives groups "1.5" and
    * "em".
    */
   public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
   /**
    * Captures the text between the quotes of a [voice="..."] tag.
    */
   public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
   public final StringBuilder builder = new StringBuilder();
   public final ParsableByteArray input = new ParsableByteArray();

   /**
    * Identifier characters are ASCII letters, digits, '#', '-', '.' and '_'.
    */
   private static boolean isSupportedIdentifierChar(char c) {
      return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '#' || c == '-' || c == '.' || c == '_';
   }

   public static String readToken(ParsableByteArray parsableByteArray, StringBuilder stringBuilder) {
      // The builder is cleared first, so the returned token never includes text from an earlier
      // read.
      stringBuilder.setLength(0);
      int i = parsableByteArray.getPosition();
      int i2 = parsableByteArray.limit();
      boolean z = false;
      while (i < i2 && !z) {
         // Bytes of 0x80 and above become chars outside every accepted range, so they end a token.
         char c = (char)parsableByteArray.getData()[i];
         if (!isSupportedIdentifierChar(c)) {
            z = true;
         } else {
            ++i;
            stringBuilder.append(c);
         }
      }

      // Scanning reads the raw data without moving the position. The position is then advanced by
      // the number of accepted bytes only.
      parsableByteArray.skipBytes(i - parsableByteArray.getPosition());
      return stringBuilder.toString();
   }

   @Nullable
   public static String readNextToken(ParsableByteArray parsableByteArray, StringBuilder stringBuilder) {
      skipWhitespaceAndComments(parsableByteArray);
      if (parsableByteArray.bytesLeft() == 0) {
         return null;
      }
      String token = readToken(parsableByteArray, stringBuilder);
      // An empty token means the byte at the position is not an identifier character.
      if (!"".equals(token)) {
         return token;
      }
      // Not an identifier: the next single character is the token.
      return i_2.b("").append((char)parsableByteArray.readUnsignedByte()).toString();
   }

   public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
      boolean skipping = true;
      while (parsableByteArray.bytesLeft() > 0 && skipping) {
         // The loop keeps going while either skipper makes progress, so runs of alternating
         // whitespace and comments are all consumed. It stops at the first byte that is neither.
         skipping = maybeSkipWhitespace(parsableByteArray) || maybeSkipComment(parsableByteArray);
      }
   }

   private static boolean maybeSkipWhitespace(ParsableByteArray parsableByteArray) {
      char c = (char)parsableByteArray.getData()[parsableByteArray.getPosition()];
      if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
         parsableByteArray.skipBytes(1);
         return true;
      }
      return false;
   }

   // Skips a block comment that starts at the current position; an unterminated one runs to the limit.
   private static boolean maybeSkipComment(ParsableByteArray parsableByteArray) {
      int position = parsableByteArray.getPosition();
      int limit = parsableByteArray.limit();
      byte[] data = parsableByteArray.getData();
      // The post-increments only run as far as the short-circuit allows, and the position is moved
      // only when both "/" and "*" match.
      if (position + 2 <= limit && data[position++] == '/' && data[position++] == '*') {
         while (position + 1 < limit) {
            char first = (char)data[position++];
            char second = (char)data[position];
            if (first == '*' && second == '/') {
               limit = position + 1;
               position = limit;
            }
         }
         parsableByteArray.skipBytes(limit - parsableByteArray.getPosition());
         return true;
      }
      return false;
   }
}
