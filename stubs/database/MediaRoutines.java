// Stand-in for the database's media object types (ORDSYS.ORDIMAGE, ORDAUDIO, ORDVIDEO, ORDDOC, ORDSOURCE, ORDIMAGESIGNATURE): their routines, on objects kept as STRUCTs.
package database;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * The object types' member routines are called on a bound object ("BEGIN :1 .DELETECONTENT(); END;",
 * "BEGIN :1 := :2 .GETSOURCE(); END;") or on a local copy of one in a DECLARE block ("obj := ?; obj.import(?); ? := obj;").
 * An object's source is FILE with a directory path of this machine as its location, or the local content BLOB.
 * Images are read and written through javax.imageio and audio is read through javax.sound.sampled; video parsing,
 * image signatures, metadata, DICOM and the format plug-in commands fail with an SQLException that names the statement.
 */
final class MediaRoutines
{
  private static final String[] TYPES = {"ORDSYS.ORDIMAGE", "ORDSYS.ORDAUDIO", "ORDSYS.ORDVIDEO", "ORDSYS.ORDDOC", "ORDSYS.ORDIMAGESIGNATURE"};
  private static final Pattern MEMBER = Pattern.compile("(?is).*?\\bbegin\\s+(?:(\\?|:\\w+)\\s*:=\\s*)?(\\?|:\\w+)\\s*\\..*");
  private static final Pattern OPTIONS = Pattern.compile("(?is).*\\.\\s*processcopy\\s*\\(\\s*'((?:[^']|'')*)'.*");

  private MediaRoutines()
  {
  }

  static void register()
  {
    Catalog catalog = Database.get().catalog;
    catalog.defineObject("ORDSYS.ORDSOURCE", "LOCALDATA", "SRCTYPE", "SRCLOCATION", "SRCNAME", "UPDATETIME", "LOCAL");
    catalog.defineObject(TYPES[0], "SOURCE", "HEIGHT", "WIDTH", "CONTENTLENGTH", "FILEFORMAT", "CONTENTFORMAT",
      "COMPRESSIONFORMAT", "MIMETYPE");
    catalog.defineObject(TYPES[1], "DESCRIPTION", "SOURCE", "FORMAT", "MIMETYPE", "COMMENTS", "ENCODING",
      "NUMBEROFCHANNELS", "SAMPLINGRATE", "SAMPLESIZE", "COMPRESSIONTYPE", "AUDIODURATION");
    catalog.defineObject(TYPES[2], "DESCRIPTION", "SOURCE", "FORMAT", "MIMETYPE", "COMMENTS", "WIDTH", "HEIGHT",
      "FRAMERESOLUTION", "FRAMERATE", "VIDEODURATION", "NUMBEROFFRAMES", "COMPRESSIONTYPE", "NUMBEROFCOLORS", "BITRATE");
    catalog.defineObject(TYPES[3], "SOURCE", "FORMAT", "MIMETYPE", "CONTENTLENGTH", "COMMENTS");
    catalog.defineObject(TYPES[4], "SIGNATURE");
    for (String type : TYPES)
      Database.routine(type.toLowerCase() + ".init", MediaRoutines::init);
    Database.routine(".getsource", c -> c.result(1, source(c, member(c))));
    Database.routine(".setupdatetime", c -> {
      set(src(member(c)), "UPDATETIME", c.arg(1) != null ? c.arg(1) : now());
      c.result(1, member(c));
    });
    Database.routine(".getcontentlength", c -> c.result(1, content(c, src(member(c))).length));
    Database.routine(".setknownattributes", MediaRoutines::setKnownAttributes);
    Database.routine("dbms_lob.createtemporary", c -> c.result(1, c.text().matches("(?is).*\\bclob\\b.*") ? new CLOB(null) : new BLOB(null)));
    Database.routine(".deletecontent", c -> {
      set(src(member(c)), "LOCALDATA", new BLOB(null));
      c.result(1, member(c));
    });
    Database.routine(".getbfile", c -> {
      STRUCT src = src(member(c));
      c.result(1, new BFILE((String) get(src, "SRCLOCATION"), (String) get(src, "SRCNAME")));
    });
    Database.routine(".import", c -> c.result(1, load(c, member(c))));
    Database.routine("obj.import", c -> c.result(3, load(c, object(c, 1))));
    Database.routine(".importfrom", c -> {
      STRUCT src = src(member(c));
      set(src, "SRCTYPE", c.arg(2));
      set(src, "SRCLOCATION", c.arg(3));
      set(src, "SRCNAME", c.arg(4));
      c.result(1, load(c, member(c)));
    });
    Database.routine(".export", c -> {
      write(c, file(c, (String) c.arg(2), (String) c.arg(3), (String) c.arg(4)), content(c, src(member(c))));
      c.result(1, member(c));
    });
    Database.routine(".getcontentinlob", c -> {
      STRUCT obj = member(c);
      BLOB lob = c.arg(2) instanceof BLOB ? (BLOB) c.arg(2) : new BLOB(null);
      byte[] data = content(c, src(obj));
      lob.truncate(0);
      lob.setBytes(1, data);
      c.out(2, lob);
      c.out(3, get(obj, "FORMAT"));
      c.out(4, get(obj, "MIMETYPE"));
      c.result(1, obj);
    });
    Database.routine("obj.copy", c -> c.result(3, copy(object(c, 1), object(c, 2), content(c, src(object(c, 1))))));
    Database.routine(".opensource", c -> c.result(1, 0));
    Database.routine(".closesource", c -> c.result(1, 0));
    Database.routine(".trimsource", c -> {
      lob(src(member(c))).truncate(((Number) c.arg(2)).longValue());
      c.result(1, 0);
    });
    Database.routine(".readfromsource", c -> {
      byte[] data = content(c, src(member(c)));
      int from = Math.min(data.length, Math.max(0, ((Number) c.arg(2)).intValue() - 1));
      byte[] read = Arrays.copyOfRange(data, from, Math.min(data.length, from + ((Number) c.arg(3)).intValue()));
      c.out(3, read.length);
      c.out(4, read);
      c.result(1, member(c));
    });
    Database.routine(".writetosource", c -> {
      byte[] buffer = (byte[]) c.arg(4);
      int length = Math.min(buffer.length, ((Number) c.arg(3)).intValue());
      lob(src(member(c))).setBytes(((Number) c.arg(2)).longValue(), buffer, 0, length);
      c.out(3, length);
      c.result(1, member(c));
    });
    Database.routine(".setproperties", c -> c.result(1, setProperties(c, member(c),
      c.args() == 1 && c.arg(1) instanceof String ? (String) c.arg(1) : null)));
    Database.routine("obj.setproperties", c -> c.result(4, setProperties(c, object(c, 1), null)));
    Database.routine("obj.checkproperties", c -> {
      STRUCT obj = object(c, 1);
      int same = 1;
      for (Map.Entry<String, Object> p : properties(c, obj).entrySet())
        if (!String.valueOf(p.getValue()).equals(String.valueOf(get(obj, p.getKey()))))
          same = 0;
      c.result(c.binds().length - 1, same);
    });
    Database.routine(".process", c -> c.result(1, process(c, member(c), member(c), (String) c.arg(1))));
    Database.routine("obj.processcopy", c -> c.result(3, process(c, object(c, 1), object(c, 2), options(c))));
    Database.routine(".getattribute", c -> c.result(1, properties(c, member(c)).get(String.valueOf(c.arg(2)).toUpperCase())));
    Database.routine(".getallattributes", c -> {
      CLOB lob = c.arg(2) instanceof CLOB ? (CLOB) c.arg(2) : new CLOB(null);
      lob.truncate(0);
      lob.setString(1, text(properties(c, member(c))));
      c.out(2, lob);
      c.result(1, member(c));
    });
    for (String r : new String[] {".processaudiocommand", ".processvideocommand", ".processsourcecommand"})
      Database.routine(r, c -> {
        throw unsupported(c, "a format plug-in command");
      });
    for (String r : new String[] {".generatesignature", "ordsys.ordimagesignature.evaluatescore",
      "ordsys.ordimagesignature.issimilar"})
      Database.routine(r, c -> {
        throw unsupported(c, "image signature work");
      });
    for (String r : new String[] {"obj.getmetadata", ".putmetadata", ".getdicommetadata"})
      Database.routine(r, c -> {
        throw unsupported(c, "image metadata and DICOM work");
      });
  }

  // ------------------------------------------------------------------ objects

  /** A new object of the type the routine's name starts with: an empty local source, the other attributes null. */
  private static void init(Call c) throws SQLException
  {
    String type = c.routine().substring(0, c.routine().lastIndexOf('.')).toUpperCase();
    List<String> names = Database.get().catalog.attributes(type);
    Object[] attributes = new Object[names.size()];
    if (names.contains("SOURCE"))
      attributes[names.indexOf("SOURCE")] = struct(c, "ORDSYS.ORDSOURCE",
        new Object[] {new BLOB(null), null, null, null, now(), BigDecimal.ONE});
    if (names.contains("SIGNATURE"))
      attributes[names.indexOf("SIGNATURE")] = new BLOB(null);
    c.result(1, struct(c, type, attributes));
  }

  private static STRUCT struct(Call c, String type, Object[] attributes) throws SQLException
  {
    return new STRUCT(StructDescriptor.createDescriptor(type, c.getConnection()), c.getConnection(), attributes);
  }

  /** The object a member routine is called on: the marker before the routine's name. */
  private static STRUCT member(Call c) throws SQLException
  {
    Matcher m = MEMBER.matcher(c.text());
    return object(c, m.matches() && m.group(1) != null ? 2 : 1);
  }

  private static STRUCT object(Call c, int marker) throws SQLException
  {
    if (!(c.param(marker) instanceof STRUCT))
      throw error(c, "the object is null", null);
    return (STRUCT) c.param(marker);
  }

  private static int at(STRUCT object, String attribute)
  {
    return Database.get().catalog.attributes(object.getSQLTypeName()).indexOf(attribute);
  }

  private static Object get(STRUCT object, String attribute)
  {
    return object.getAttributes()[at(object, attribute)];
  }

  private static void set(STRUCT object, String attribute, Object value)
  {
    object.getAttributes()[at(object, attribute)] = value;
  }

  private static void setAll(STRUCT object, Map<String, Object> values)
  {
    for (Map.Entry<String, Object> e : values.entrySet())
      if (at(object, e.getKey()) >= 0)
        set(object, e.getKey(), e.getValue());
  }

  private static STRUCT src(STRUCT object) throws SQLException
  {
    if (!(get(object, "SOURCE") instanceof STRUCT))
      throw new SQLException("The " + object.getSQLTypeName() + " object has no source", "99999");
    return (STRUCT) get(object, "SOURCE");
  }

  private static Timestamp now()
  {
    return new Timestamp(System.currentTimeMillis());
  }

  private static void setKnownAttributes(Call c) throws SQLException
  {
    STRUCT obj = member(c);
    String[] names = obj.getSQLTypeName().equals(TYPES[1])
      ? new String[] {"FORMAT", "ENCODING", "NUMBEROFCHANNELS", "SAMPLINGRATE", "SAMPLESIZE", "COMPRESSIONTYPE", "AUDIODURATION"}
      : new String[] {"MIMETYPE", "WIDTH", "HEIGHT", "FRAMERESOLUTION", "FRAMERATE", "VIDEODURATION", "NUMBEROFFRAMES",
        "COMPRESSIONTYPE", "NUMBEROFCOLORS", "BITRATE"};
    for (int i = 0; i < names.length; i++)
      set(obj, names[i], c.arg(i + 1));
    c.result(1, obj);
  }

  // ------------------------------------------------------------------ content

  /** The source as one string: type://location/name, or null for a source that names none. */
  private static String source(Call c, STRUCT object) throws SQLException
  {
    STRUCT src = src(object);
    return get(src, "SRCTYPE") == null ? null : get(src, "SRCTYPE") + "://" + get(src, "SRCLOCATION") + "/" + get(src, "SRCNAME");
  }

  private static boolean local(STRUCT src) throws SQLException
  {
    return get(src, "LOCAL") == null || Values.decimal(get(src, "LOCAL")).signum() != 0;
  }

  /** The local content BLOB, made when there is none. */
  private static BLOB lob(STRUCT src)
  {
    if (!(get(src, "LOCALDATA") instanceof BLOB))
      set(src, "LOCALDATA", new BLOB(null));
    return (BLOB) get(src, "LOCALDATA");
  }

  /** The content: the local BLOB's bytes, or the file that the source names. */
  private static byte[] content(Call c, STRUCT src) throws SQLException
  {
    return local(src) ? lob(src).getBytes(1, (int) lob(src).length()) : fileContent(c, src);
  }

  private static byte[] fileContent(Call c, STRUCT src) throws SQLException
  {
    Path file = file(c, (String) get(src, "SRCTYPE"), (String) get(src, "SRCLOCATION"), (String) get(src, "SRCNAME"));
    try
    {
      return Files.readAllBytes(file);
    }
    catch (IOException e)
    {
      throw error(c, "cannot read " + file, e);
    }
  }

  private static Path file(Call c, String type, String location, String name) throws SQLException
  {
    if (!"FILE".equalsIgnoreCase(type) || location == null || name == null)
      throw error(c, "the in-memory database reaches only FILE sources with a location and a name, not " + type + "://"
        + location + "/" + name, null);
    // The location is joined here as a file path on this machine. In Oracle a FILE source's
    // location names a database directory object, not a path.
    return Paths.get(location, name);
  }

  private static void write(Call c, Path file, byte[] data) throws SQLException
  {
    try
    {
      Files.write(file, data);
    }
    catch (IOException e)
    {
      throw error(c, "cannot write " + file, e);
    }
  }

  /** Reads the source's file into the local content. */
  private static STRUCT load(Call c, STRUCT object) throws SQLException
  {
    STRUCT src = src(object);
    byte[] data = fileContent(c, src);
    set(src, "LOCALDATA", new BLOB(data));
    set(src, "LOCAL", BigDecimal.ONE);
    set(src, "UPDATETIME", now());
    return object;
  }

  /** dest gets object's attributes and a source of its own that holds data locally. */
  private static STRUCT copy(STRUCT object, STRUCT dest, byte[] data) throws SQLException
  {
    STRUCT from = src(object);
    STRUCT src = new STRUCT(from.getDescriptor(), from.getJavaSqlConnection(), from.getAttributes().clone());
    set(src, "LOCALDATA", new BLOB(data));
    set(src, "LOCAL", BigDecimal.ONE);
    System.arraycopy(object.getAttributes(), 0, dest.getAttributes(), 0, dest.getAttributes().length);
    set(dest, "SOURCE", src);
    return dest;
  }

  // ------------------------------------------------------------------ properties and processing

  /** An error of the statement c runs, naming it. */
  private static SQLException error(Call c, String what, Exception cause)
  {
    return new SQLException(what + (cause == null ? "" : " (" + cause + ")") + ": " + c.text().trim(), "99999", cause);
  }

  private static SQLException unsupported(Call c, String what)
  {
    return error(c, what + " is not done by the in-memory database", null);
  }

  /** The attributes that the content gives, by attribute name (image, audio). */
  private static Map<String, Object> properties(Call c, STRUCT object) throws SQLException
  {
    byte[] data = content(c, src(object));
    Map<String, Object> p = new LinkedHashMap<>();
    try
    {
      if (object.getSQLTypeName().equals(TYPES[0]))
      {
        ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
        Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
        if (!readers.hasNext())
          throw unsupported(c, "an image format that javax.imageio cannot read");
        ImageReader reader = readers.next();
        reader.setInput(in);
        BufferedImage image = reader.read(0);
        IIOMetadata meta = reader.getImageMetadata(0);
        p.put("HEIGHT", image.getHeight());
        p.put("WIDTH", image.getWidth());
        p.put("CONTENTLENGTH", data.length);
        p.put("FILEFORMAT", reader.getFormatName().toUpperCase());
        p.put("CONTENTFORMAT", image.getColorModel().getPixelSize() + "BIT"
          + (image.getColorModel().getNumColorComponents() == 1 ? "GRAY" : "RGB") + (image.getColorModel().hasAlpha() ? "A" : ""));
        p.put("COMPRESSIONFORMAT", meta != null && meta.isStandardMetadataFormatSupported()
          ? value(meta.getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName), "CompressionTypeName") : null);
        p.put("MIMETYPE", reader.getOriginatingProvider().getMIMETypes()[0]);
        reader.dispose();
      }
      else if (object.getSQLTypeName().equals(TYPES[1]))
      {
        AudioFileFormat f = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(data));
        p.put("FORMAT", f.getType().toString());
        p.put("MIMETYPE", URLConnection.guessContentTypeFromName("audio." + f.getType().getExtension()));
        p.put("ENCODING", f.getFormat().getEncoding().toString());
        p.put("NUMBEROFCHANNELS", f.getFormat().getChannels());
        p.put("SAMPLINGRATE", Math.round(f.getFormat().getSampleRate()));
        p.put("SAMPLESIZE", f.getFormat().getSampleSizeInBits());
        p.put("COMPRESSIONTYPE", f.getFormat().getEncoding().toString());
        p.put("AUDIODURATION", f.getFrameLength() < 0 ? null : Math.round(f.getFrameLength() / f.getFormat().getFrameRate()));
      }
      else
        throw unsupported(c, "reading the properties of " + object.getSQLTypeName() + " content");
    }
    catch (IOException | UnsupportedAudioFileException e)
    {
      throw error(c, "the content cannot be read", e);
    }
    return p;
  }

  private static String value(org.w3c.dom.Node node, String name)
  {
    for (org.w3c.dom.Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
    {
      String v = n.getNodeName().equals(name) ? n.getAttributes().getNamedItem("value").getNodeValue() : value(n, name);
      if (v != null)
        return v;
    }
    return null;
  }

  private static String text(Map<String, Object> properties)
  {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<String, Object> e : properties.entrySet())
      b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
    return b.toString();
  }

  /** Sets the attributes from the content, or for an image from "name=value, ..." options when they are given. */
  private static STRUCT setProperties(Call c, STRUCT object, String options) throws SQLException
  {
    if (options == null)
      setAll(object, properties(c, object));
    else
      for (Map.Entry<String, String> o : options(c, options).entrySet())
        if (at(object, o.getKey()) >= 0)
          set(object, o.getKey(), o.getValue());
        else
          throw error(c, o.getKey() + " is not an attribute of " + object.getSQLTypeName(), null);
    if (c.routine().startsWith("obj.") && c.param(2) != null && Values.decimal(c.param(2)).signum() != 0)
      set(object, "COMMENTS", new CLOB(text(properties(c, object))));
    return object;
  }

  private static String options(Call c) throws SQLException
  {
    Matcher m = OPTIONS.matcher(c.text());
    return m.matches() ? m.group(1).replace("''", "'") : "";
  }

  /** "name=value, name=value" as upper-case names and their values. */
  private static Map<String, String> options(Call c, String options) throws SQLException
  {
    Map<String, String> o = new LinkedHashMap<>();
    for (String item : options.split(","))
      if (!item.isBlank())
      {
        String[] nv = item.split("=", 2);
        if (nv.length < 2)
          throw unsupported(c, "the option '" + item.trim() + "'");
        o.put(nv[0].trim().toUpperCase(), nv[1].trim());
      }
    return o;
  }

  /**
   * Processes the object's image into dest: scale=f, fixedScale=w h, maxScale=w h (within w x h, keeping the aspect) and
   * fileFormat=name (a javax.imageio format), separated by commas.
   */
  private static STRUCT process(Call c, STRUCT object, STRUCT dest, String command) throws SQLException
  {
    if (!object.getSQLTypeName().equals(TYPES[0]))
      throw unsupported(c, "processing " + object.getSQLTypeName());
    byte[] data = content(c, src(object));
    String format = (String) properties(c, object).get("FILEFORMAT");
    try
    {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
      double w = image.getWidth(), h = image.getHeight();
      for (Map.Entry<String, String> o : options(c, command).entrySet())
      {
        String[] v = o.getValue().split("\\s+");
        switch (o.getKey())
        {
          case "SCALE": w *= Double.parseDouble(v[0]); h *= Double.parseDouble(v[0]); break;
          case "FIXEDSCALE": w = Double.parseDouble(v[0]); h = Double.parseDouble(v[1]); break;
          case "MAXSCALE":
            double f = Math.min(Double.parseDouble(v[0]) / w, Double.parseDouble(v[1]) / h);
            w *= f;
            h *= f;
            break;
          case "FILEFORMAT": format = v[0]; break;
          // Only scale, fixedScale, maxScale and fileFormat are carried out here, and any other
          // operator, such as cut, rotate or contentFormat, throws. Oracle's ORDImage.process
          // performs those operators too.
          default: throw unsupported(c, "the image operation " + o.getKey());
        }
      }
      boolean alpha = image.getColorModel().hasAlpha() && !format.toLowerCase().matches("jpe?g|bmp");
      BufferedImage out = new BufferedImage(Math.max(1, (int) Math.round(w)), Math.max(1, (int) Math.round(h)),
        alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
      Graphics2D g = out.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      g.drawImage(image, 0, 0, out.getWidth(), out.getHeight(), null);
      g.dispose();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      if (!ImageIO.write(out, format, bytes))
        throw unsupported(c, "writing the image format " + format);
      copy(object, dest, bytes.toByteArray());
    }
    catch (IOException | RuntimeException e)
    {
      throw error(c, "the image cannot be processed", e);
    }
    setAll(dest, properties(c, dest));
    return dest;
  }
}
