// Media types example: on the in-memory database, makes an image object, loads a PNG into it, reads its properties,
// scales it with process and saves the content to files; then loads a WAV into an audio object and reads its properties.
// Arguments: [image.png [sound.wav]]; without them it writes a small PNG and WAV of its own first.
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.ord.im.OrdAudio;
import oracle.ord.im.OrdImage;
import oracle.sql.ORADataFactory;

/**
 * Each step runs in order on one connection: generate inputs if needed, then load, read, copy and
 * compare the image, scale it, and finally repeat load and copy for the audio.
 */
public class MediaExample
{
  /** A new, empty media object of the given type, made by the database. */
  static Object init(Connection conn, String type, ORADataFactory factory) throws Exception
  {
    // The PL/SQL block calls the type's init() and hands its result back through out parameter 1.
    OracleCallableStatement cs = (OracleCallableStatement) conn.prepareCall("begin ? := " + type + ".init(); end;");
    // Registers the out parameter as a STRUCT of the named type, so getORAData at 418 can turn it
    // into the Java class through the given factory.
    cs.registerOutParameter(1, OracleTypes.STRUCT, type);
    cs.execute();
    Object media = cs.getORAData(1, factory);
    cs.close();
    return media;
  }

  /**
   * Compares the two files' complete contents and prints "equals" or "DIFFERS FROM".
   */
  static void same(Path a, Path b) throws Exception
  {
    System.out.println("  " + b + (Arrays.equals(Files.readAllBytes(a), Files.readAllBytes(b)) ? " equals " : " DIFFERS FROM ") + a);
  }

  public static void main(String[] args) throws Exception
  {
    Path dir = Files.createTempDirectory("media");
    // The first argument replaces the generated PNG and the second the generated WAV, so only
    // missing ones are written below.
    Path png = args.length > 0 ? Path.of(args[0]) : dir.resolve("picture.png");
    Path wav = args.length > 1 ? Path.of(args[1]) : dir.resolve("tone.wav");
    if (args.length < 1)
    {
      // A 120 x 80 RGB picture with an orange oval.
      BufferedImage picture = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = picture.createGraphics();
      g.setColor(Color.ORANGE);
      g.fillOval(10, 10, 100, 60);
      g.dispose();
      ImageIO.write(picture, "png", png.toFile());
    }
    if (args.length < 2)
    {
      // One second of 16-bit stereo at 22050 Hz: 22050 frames x 2 channels x 2 bytes = 88200
      // bytes, with 4 bytes per frame.
      byte[] pcm = new byte[22050 * 2 * 2];
      for (int i = 0; i < pcm.length / 4; i++)
      {
        // A 440 Hz sine with amplitude 8000, within the short range.
        short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 22050.0));
        // Little-endian: the low byte goes first, and the same sample is written to both channels
        // of frame i.
        pcm[4 * i] = pcm[4 * i + 2] = (byte) s;
        pcm[4 * i + 1] = pcm[4 * i + 3] = (byte) (s >> 8);
      }
      // Signed, little-endian (bigEndian false), matching the byte layout written above.
      AudioFormat format = new AudioFormat(22050f, 16, 2, true, false);
      // The length is given in frames: 88200 / 4 = 22050.
      AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / 4),
        AudioFileFormat.Type.WAVE, wav.toFile());
    }

    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ORCL", "scott", "tiger");

    OrdImage image = (OrdImage) init(conn, "ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    image.loadDataFromFile(png.toString());
    // Reads the format, size and MIME type from the loaded content before they are printed.
    image.setProperties();
    System.out.println("image " + png + ": format " + image.getFormat() + ", " + image.getWidth() + " x "
      + image.getHeight() + ", " + image.getContentLength() + " bytes, MIME type " + image.getMimeType());
    Path imageCopy = dir.resolve("copy-" + png.getFileName());
    image.getDataInFile(imageCopy.toString());
    // Checks that the content read back out of the object is byte-for-byte the input file.
    same(png, imageCopy);

    image.process("scale=0.5");
    Path scaled = dir.resolve("scaled-" + png.getFileName());
    image.getDataInFile(scaled.toString());
    // Reading the saved file back shows the dimensions actually stored, alongside the object's own
    // width and height.
    BufferedImage saved = ImageIO.read(scaled.toFile());
    System.out.println("scaled: " + image.getWidth() + " x " + image.getHeight() + ", saved to " + scaled + " ("
      + saved.getWidth() + " x " + saved.getHeight() + ")");

    OrdAudio audio = (OrdAudio) init(conn, "ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    audio.loadDataFromFile(wav.toString());
    audio.setProperties(new byte[1][]);
    System.out.println("audio " + wav + ": format " + audio.getFormat() + ", " + audio.getSamplingRate() + " Hz, "
      + audio.getNumberOfChannels() + " channels, " + audio.getSampleSize() + " bits, encoding " + audio.getEncoding()
      + ", " + audio.getAudioDuration() + " s, MIME type " + audio.getMimeType());
    Path audioCopy = dir.resolve("copy-" + wav.getFileName());
    audio.getDataInFile(audioCopy.toString());
    same(wav, audioCopy);
    conn.close();
  }
}
