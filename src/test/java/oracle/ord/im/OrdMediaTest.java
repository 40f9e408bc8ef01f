/*
 * Exercises the media wrapper types against database objects. Each test gets its objects either
 * from a type's init routine, run through a callable statement, or from STRUCTs assembled by hand.
 * It then checks the mapping to and from STRUCTs, the attribute setters, content loading and
 * export, property extraction and image processing. All helpers use one connection that is opened
 * before every test, so a test that closes it affects only itself. Failures surface as
 * SQLException, and the tests check the message for the statement or error text.
 */
package oracle.ord.im;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import database.MemoryDataSource;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.BLOB;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/** The media types on the in-memory database, objects made by its INIT routines. */
class OrdMediaTest
{
  /**
   * JUnit gives each test a fresh temporary directory; content files are written and read there,
   * and export and import use its path as the directory location.
   */
  @TempDir
  Path dir;
  /**
   * Opened anew by connect before every test; init, struct and the media objects all work on it,
   * and one test closes it on purpose.
   */
  Connection conn;

  @BeforeEach
  void connect() throws SQLException
  {
    conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ORCL", "scott", "tiger");
  }

  /**
   * Runs an anonymous block whose single out parameter receives the type's init result. The
   * parameter must be registered as a STRUCT of that same type name before execute, and the
   * factory then turns the returned STRUCT into the matching media object.
   */
  ORAData init(String type, ORADataFactory factory) throws SQLException
  {
    OracleCallableStatement cs = (OracleCallableStatement) conn.prepareCall("begin ? := " + type + ".init(); end;");
    cs.registerOutParameter(1, OracleTypes.STRUCT, type);
    cs.execute();
    return cs.getORAData(1, factory);
  }

  /**
   * Encodes a black RGB image of the given size as PNG bytes, so tests get real image content
   * whose width and height can be read back later.
   */
  static byte[] png(int width, int height) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
    return out.toByteArray();
  }

  /**
   * Looks up the named type's descriptor on the shared connection; attribute values are positional
   * and must follow the type's attribute order.
   */
  STRUCT struct(String type, Object... attributes) throws SQLException
  {
    return new STRUCT(StructDescriptor.createDescriptor(type, conn), conn, attributes);
  }

  @Test
  void eachTypeMapsFromAndToItsStruct() throws Exception
  {
    BLOB data = new BLOB(new byte[] {1, 2, 3});
    Timestamp time = Timestamp.valueOf("2024-05-06 07:08:09");
    // ORDSOURCE attributes in order: content, source type, location, name, update time and a zero
    // local flag; that zero is why the image below reports isLocal false.
    STRUCT source = struct("ORDSYS.ORDSOURCE", data, "FILE", "/media", "a.bin", time, BigDecimal.ZERO);
    // The image attributes start with height then width, which is why getWidth reads 40 below. The
    // first three cases are reused after the loop for image, audio and video getters.
    Object[][] cases = {
      {OrdImage.getORADataFactory(), struct("ORDSYS.ORDIMAGE", source, 30, 40, 3, "PNG", "24BITRGB", "deflate", "image/png")},
      {OrdAudio.getORADataFactory(), struct("ORDSYS.ORDAUDIO", "song", source, "WAVE", "audio/x-wav", null, "PCM_SIGNED",
        2, 44100, 16, "PCM_SIGNED", 3)},
      {OrdVideo.getORADataFactory(), struct("ORDSYS.ORDVIDEO", "clip", source, "MPEG", "video/mpeg", null, 320, 200, 72,
        25, 10, 250, "MPEG1", 256, 1200)},
      {OrdDoc.getORADataFactory(), struct("ORDSYS.ORDDOC", source, "PDF", "application/pdf", 3, null)},
      {OrdImageSignature.getORADataFactory(), struct("ORDSYS.ORDIMAGESIGNATURE", data)}};
    // Round trip: the factory reads each STRUCT and toDatum rebuilds one; equal type names and
    // equal string forms show the attributes came back with the same values in the same order.
    for (Object[] c : cases)
    {
      STRUCT in = (STRUCT) c[1];
      ORAData media = ((ORADataFactory) c[0]).create(in, Types.STRUCT);
      STRUCT out = (STRUCT) media.toDatum(conn);
      assertEquals(in.getSQLTypeName(), out.getSQLTypeName());
      assertEquals(in.toString(), out.toString());
    }

    // getFactory serves here in place of getORADataFactory and also yields an OrdImage; the source
    // getters read through to the nested ORDSOURCE.
    OrdImage image = (OrdImage) OrdImage.getFactory().create((STRUCT) cases[0][1], Types.STRUCT);
    assertEquals(40, image.getWidth());
    assertEquals("/media", image.getSourceLocation());
    assertFalse(image.isLocal());
    assertEquals(time, image.getUpdateTime());
    assertEquals(data, image.getContent());
    // The first attribute of the rebuilt STRUCT is the source, which must match the one passed in.
    assertEquals(source.toString(), ((STRUCT) image.toDatum(conn)).getAttributes()[0].toString());
    OrdAudio audio = (OrdAudio) OrdAudio.getORADataFactory().create((STRUCT) cases[1][1], Types.STRUCT);
    assertEquals(44100, audio.getSamplingRate());
    assertEquals(3, audio.getAudioDuration());
    // Frame rate 25 is the ninth video attribute and bit rate 1200 the last; the source name comes
    // from the nested source.
    OrdVideo video = (OrdVideo) OrdVideo.getORADataFactory().create((STRUCT) cases[2][1], Types.STRUCT);
    assertEquals(25, video.getFrameRate());
    assertEquals(1200, video.getBitRate());
    assertEquals("a.bin", video.getSourceName());
  }

  @Test
  void attributesAndSourceChangeInPlace() throws Exception
  {
    // A freshly initialized object reports itself local.
    OrdVideo video = (OrdVideo) init("ORDSYS.ORDVIDEO", OrdVideo.getORADataFactory());
    assertTrue(video.isLocal());
    video.setSource("FILE", "/videos", "intro.mpg");
    // clearLocal turns the local flag off, which isLocal then reports.
    video.clearLocal();
    video.setWidth(640);
    video.setDescription("intro");
    assertEquals("FILE", video.getSourceType());
    assertEquals("intro.mpg", video.getSourceName());
    assertFalse(video.isLocal());
    assertEquals("FILE:///videos/intro.mpg", video.getSource());
    Timestamp time = Timestamp.valueOf("2020-01-02 03:04:05");
    video.setUpdateTime(time);
    assertEquals(time, video.getUpdateTime());
    assertEquals(640, video.getWidth());
    assertEquals("intro", video.getDescription());

    // The checks read back the first value as mime type, the third as height and the last as bit
    // rate.
    video.setKnownAttributes("video/mpeg", 320, 240, 72, 30, 12, 360, "MPEG1", 256, 1500);
    assertEquals("video/mpeg", video.getMimeType());
    assertEquals(240, video.getHeight());
    assertEquals(1500, video.getBitRate());
    OrdAudio audio = (OrdAudio) init("ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    // The checks read back the first value as format, the fourth as sampling rate and the last as
    // duration.
    audio.setKnownAttributes("WAVE", "PCM_SIGNED", 2, 8000, 16, "NONE", 4);
    assertEquals("WAVE", audio.getFormat());
    assertEquals(8000, audio.getSamplingRate());
    assertEquals(4, audio.getAudioDuration());
  }

  @Test
  void contentLoadsFromFileStreamAndBytesAndComesBack() throws Exception
  {
    OrdImage image = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    byte[] big = png(50, 40);
    Path file = Files.write(dir.resolve("in.png"), big);
    // Loading from a file marks the object local and keeps the exact bytes.
    assertTrue(image.loadDataFromFile(file.toString()));
    assertTrue(image.isLocal());
    assertArrayEquals(big, image.getDataInByteArray());

    byte[] small = {7, 8, 9};
    assertTrue(image.loadDataFromByteArray(small));
    // The three bytes read back alone, so loading replaces the earlier, larger PNG content rather
    // than adding to it.
    assertArrayEquals(small, image.getDataInStream().readAllBytes());

    OrdAudio audio = (OrdAudio) init("ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    // Loading accepts any bytes, so audio holds PNG data here; after the trip through a file,
    // getContentLength reports its byte count.
    assertTrue(audio.loadDataFromInputStream(new ByteArrayInputStream(big)));
    Path saved = dir.resolve("out.bin");
    assertTrue(audio.getDataInFile(saved.toString()));
    assertArrayEquals(big, Files.readAllBytes(saved));
    assertEquals(big.length, audio.getContentLength());

    audio.deleteContent();
    // After deleteContent the content reads back as an empty array, not null.
    assertEquals(0, audio.getDataInByteArray().length);
  }

  @Test
  void imagePropertiesAndProcessing() throws Exception
  {
    OrdImage image = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    byte[] content = png(40, 30);
    image.loadDataFromByteArray(content);
    // Until setProperties runs, the stored attributes do not match the loaded content, so
    // checkProperties is false; afterwards it is true.
    assertFalse(image.checkProperties());
    // With no arguments, setProperties reads the attributes from the content itself: a 40 by 30
    // PNG gives PNG, 40, 30 and image/png.
    image.setProperties();
    assertEquals("PNG", image.getFormat());
    assertEquals(40, image.getWidth());
    assertEquals(30, image.getHeight());
    assertEquals(content.length, image.getContentLength());
    assertEquals("image/png", image.getMimeType());
    assertTrue(image.checkProperties());

    OrdImage copy = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    // processCopy writes the result into the target and leaves the source alone: scale=2 makes the
    // copy 80 by 60 while the original keeps width 40.
    image.processCopy("scale=2", copy);
    assertEquals(80, copy.getWidth());
    assertEquals(60, ImageIO.read(copy.getDataInStream()).getHeight());
    assertEquals(40, image.getWidth());

    // The command is comma separated; fixedScale gives width then height, and fileFormat changes
    // both the stored format and the mime type.
    image.process("fixedScale=20 10, fileFormat=jpeg");
    assertEquals("JPEG", image.getFormat());
    assertEquals("image/jpeg", image.getMimeType());
    BufferedImage processed = ImageIO.read(image.getDataInStream());
    assertEquals(20, processed.getWidth());
    assertEquals(10, processed.getHeight());

    // With a string argument, setProperties sets the named attributes directly instead of reading
    // the content.
    image.setProperties("width=7, mimeType=image/x-raw");
    assertEquals(7, image.getWidth());
    assertEquals("image/x-raw", image.getMimeType());
    // An unsupported operation fails with an SQLException whose message names the operation in
    // upper case.
    SQLException e = assertThrows(SQLException.class, () -> image.process("rotate=90"));
    assertTrue(e.getMessage().contains("ROTATE"), e.getMessage());
  }

  @Test
  void audioProperties() throws Exception
  {
    // Silent 16-bit stereo PCM at 8000 Hz: 4 bytes per frame times 8000 frames is one second of
    // audio.
    byte[] pcm = new byte[8000 * 4];
    ByteArrayOutputStream wav = new ByteArrayOutputStream();
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(8000f, 16, 2, true, false), 8000),
      AudioFileFormat.Type.WAVE, wav);
    OrdAudio audio = (OrdAudio) init("ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    audio.loadDataFromByteArray(wav.toByteArray());
    // One-slot context array passed to each property call; its entry starts as null.
    byte[][] ctx = new byte[1][];
    assertFalse(audio.checkProperties(ctx));
    audio.setProperties(ctx, true);
    assertEquals("WAVE", audio.getFormat());
    assertEquals("audio/x-wav", audio.getMimeType());
    assertEquals(8000, audio.getSamplingRate());
    assertEquals(2, audio.getNumberOfChannels());
    assertEquals(16, audio.getSampleSize());
    // Duration 1 follows from 8000 frames at 8000 Hz.
    assertEquals(1, audio.getAudioDuration());
    assertTrue(audio.getComments().toString().contains("SAMPLINGRATE=8000"));
    assertTrue(audio.checkProperties(ctx));
    // getAttribute returns the value as a string, "2" for two channels.
    assertEquals("2", audio.getAttribute(ctx, "numberOfChannels"));
  }

  @Test
  void exportAndImportThroughADirectory() throws Exception
  {
    OrdImage image = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    byte[] content = png(10, 10);
    image.loadDataFromByteArray(content);
    byte[][] ctx = new byte[1][];
    // export writes the content into the directory given as location, under the file name given
    // last.
    image.export(ctx, "FILE", dir.toString(), "exported.png");
    assertArrayEquals(content, Files.readAllBytes(dir.resolve("exported.png")));

    OrdAudio audio = (OrdAudio) init("ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    // importFrom loads the exported file into audio and records it as the source file, which
    // getBFILE then names.
    audio.importFrom(ctx, "FILE", dir.toString(), "exported.png");
    assertTrue(audio.isLocal());
    assertArrayEquals(content, audio.getDataInByteArray());
    assertEquals("exported.png", audio.getBFILE().getName());

    OrdImage fromFile = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    // importData reads from the source set just before it: a FILE source in the temp directory
    // succeeds, while an HTTP one fails with a message naming obj.import.
    fromFile.setSource("FILE", dir.toString(), "exported.png");
    fromFile.importData(ctx);
    assertArrayEquals(content, fromFile.getDataInByteArray());
    fromFile.setSource("HTTP", "example.com", "a.png");
    SQLException e = assertThrows(SQLException.class, () -> fromFile.importData(ctx));
    assertTrue(e.getMessage().contains("obj.import"), e.getMessage());
  }

  @Test
  void aCallOnAClosedConnectionFailsWithTheDatabaseError() throws Exception
  {
    OrdImage image = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    OrdAudio audio = (OrdAudio) init("ORDSYS.ORDAUDIO", OrdAudio.getORADataFactory());
    OrdVideo video = (OrdVideo) init("ORDSYS.ORDVIDEO", OrdVideo.getORADataFactory());
    // Closing the shared connection makes each of these calls fail with the driver's Closed
    // Connection message.
    conn.close();
    for (Executable call : new Executable[] {
      image::getSource, audio::getSource, video::getSource, () -> audio.checkProperties(new byte[1][])})
      assertEquals("Closed Connection", assertThrows(SQLException.class, call).getMessage());
  }

  @Test
  void aConnectionFromTheDataSourceIsClosedWhenAnotherTakesItsPlace() throws Exception
  {
    // The data source opens its own connection, which getConnection hands out. Passing a different
    // connection to toDatum closes that drawn one and leaves the test's connection open.
    MemoryDataSource ds = new MemoryDataSource();
    ds.setUser("scott");
    ds.setPassword("tiger");
    OrdAudio audio = new OrdAudio();
    audio.setDataSource(ds);
    Connection drawn = audio.getConnection();
    audio.toDatum(conn);
    assertTrue(drawn.isClosed());
    assertFalse(conn.isClosed());
  }

  @Test
  void whatTheDatabaseStandInDoesNotDoFailsNamingTheStatement() throws Exception
  {
    OrdVideo video = (OrdVideo) init("ORDSYS.ORDVIDEO", OrdVideo.getORADataFactory());
    // Both video setProperties and signature generation fail with an SQLException whose message
    // carries the upper-case routine name, so the failing statement can be identified.
    video.loadDataFromByteArray(new byte[] {0, 0, 1, (byte) 0xB3});
    SQLException e = assertThrows(SQLException.class, () -> video.setProperties(new byte[1][]));
    assertTrue(e.getMessage().contains(".SETPROPERTIES("), e.getMessage());

    OrdImage image = (OrdImage) init("ORDSYS.ORDIMAGE", OrdImage.getORADataFactory());
    OrdImageSignature signature = (OrdImageSignature) init("ORDSYS.ORDIMAGESIGNATURE",
      OrdImageSignature.getORADataFactory());
    e = assertThrows(SQLException.class, () -> signature.generateSignature(image));
    assertTrue(e.getMessage().contains(".GENERATESIGNATURE("), e.getMessage());
  }
}
