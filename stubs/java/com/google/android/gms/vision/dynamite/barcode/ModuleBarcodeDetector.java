// Stand-in for the Play services vision module's barcode detector (barhopper, not served): an
// in-process binder serving INativeBarcodeDetector. Transaction 1 takes a wrapped bitmap, finds
// every barcode in it with ZXing and answers with barhopper Barcodes: raw value, typed content
// from ZXing's result parsers (AAMVA driver licences parsed here) and a one-line display value.
package com.google.android.gms.vision.dynamite.barcode;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.ipc.BinderStub;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.libraries.barhopper.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ModuleBarcodeDetector extends BinderStub {

  private static final Map<DecodeHintType, Object> HINTS =
      Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
  /** An AAMVA data element: three-letter id starting with D, then its value. */
  private static final Pattern AAMVA_ELEMENT = Pattern.compile("(D[A-Z]{2})(.*)");
  /** The "ANSI " header line ends with the subfile type (DL or ID) before the first element. */
  private static final Pattern AAMVA_HEADER = Pattern.compile("^.*?(?:DL|ID)(?=D[A-Z]{2})");

  public ModuleBarcodeDetector() {
    super("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
  }

  @Override
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) {
      return false;
    }
    Bitmap bitmap = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
    Barcode[] barcodes = detect(bitmap);
    reply.writeNoException();
    reply.writeTypedArray(barcodes, 0);
    return true;
  }

  private static Barcode[] detect(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    BinaryBitmap image =
        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    Result[] results;
    try {
      results = new GenericMultipleBarcodeReader(new MultiFormatReader())
          .decodeMultiple(image, HINTS);
    } catch (NotFoundException e) {
      results = new Result[0];
    }
    return Arrays.stream(results).map(ModuleBarcodeDetector::toBarcode).toArray(Barcode[]::new);
  }

  private static Barcode toBarcode(Result result) {
    Barcode barcode = new Barcode();
    barcode.rawValue = result.getText();
    ParsedResult parsed = ResultParser.parseResult(result);
    String display = parsed.getDisplayResult();
    switch (parsed.getType()) {
      case ADDRESSBOOK:
        AddressBookParsedResult contact = (AddressBookParsedResult) parsed;
        Barcode.PersonName name =
            new Barcode.PersonName(first(contact.getNames()), contact.getPronunciation());
        barcode.contactInfo = new Barcode.ContactInfo(name, contact.getOrg(), contact.getTitle(),
            map(contact.getPhoneNumbers(), Barcode.Phone::new, Barcode.Phone[]::new),
            map(contact.getEmails(), a -> new Barcode.Email(a, null, null), Barcode.Email[]::new),
            contact.getURLs(),
            map(contact.getAddresses(), a -> new Barcode.Address(a.split("\n")),
                Barcode.Address[]::new));
        display = name.formattedName;
        break;
      case EMAIL_ADDRESS:
        EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
        barcode.email =
            new Barcode.Email(first(email.getTos()), email.getSubject(), email.getBody());
        display = barcode.email.address;
        break;
      case TEL:
        barcode.phone = new Barcode.Phone(((TelParsedResult) parsed).getNumber());
        display = barcode.phone.number;
        break;
      case SMS:
        SMSParsedResult sms = (SMSParsedResult) parsed;
        barcode.sms = new Barcode.Sms(sms.getBody(), first(sms.getNumbers()));
        display = barcode.sms.message;
        break;
      case URI:
        URIParsedResult uri = (URIParsedResult) parsed;
        barcode.url = new Barcode.UrlBookmark(uri.getTitle(), uri.getURI());
        display = barcode.url.url;
        break;
      case GEO:
        GeoParsedResult geo = (GeoParsedResult) parsed;
        barcode.geoPoint = new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude());
        display = geo.getLatitude() + "," + geo.getLongitude();
        break;
      case WIFI:
        WifiParsedResult wifi = (WifiParsedResult) parsed;
        String encryption = wifi.getNetworkEncryption();
        int type = "WEP".equals(encryption) ? 3
            : encryption == null || encryption.isEmpty() || "nopass".equals(encryption) ? 1 : 2;
        barcode.wifi = new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), type);
        display = barcode.wifi.ssid;
        break;
      case CALENDAR:
        CalendarParsedResult event = (CalendarParsedResult) parsed;
        barcode.calendarEvent = new Barcode.CalendarEvent(event.getSummary(),
            event.getDescription(), event.getLocation(), event.getOrganizer(),
            dateTime(event.getStart()), dateTime(event.getEnd()));
        display = event.getSummary();
        break;
      default:
        if (result.getBarcodeFormat() == BarcodeFormat.PDF_417
            && barcode.rawValue.startsWith("@")) {
          barcode.driverLicense = driverLicense(barcode.rawValue);
          display = barcode.driverLicense.licenseNumber;
        }
    }
    barcode.displayValue = display == null ? barcode.rawValue : display;
    return barcode;
  }

  private static <T> T[] map(String[] values, Function<String, T> part, IntFunction<T[]> array) {
    return values == null ? null : Arrays.stream(values).map(part).toArray(array);
  }

  private static String first(String[] values) {
    return values == null || values.length == 0 ? null : values[0];
  }

  private static Barcode.CalendarDateTime dateTime(Date date) {
    if (date == null) {
      return null;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return new Barcode.CalendarDateTime(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND));
  }

  /** Reads the AAMVA data elements, one per line, of a driver licence's PDF417 text. */
  private static Barcode.DriverLicense driverLicense(String text) {
    Map<String, String> elements = new HashMap<>();
    for (String line : text.split("[\n\r]")) {
      if (line.contains("ANSI ")) {
        line = AAMVA_HEADER.matcher(line).replaceFirst("");
      }
      Matcher element = AAMVA_ELEMENT.matcher(line);
      if (element.matches()) {
        elements.put(element.group(1), element.group(2).trim());
      }
    }
    return new Barcode.DriverLicense(elements.getOrDefault("DAC", elements.get("DCT")),
        elements.get("DAD"), elements.getOrDefault("DCS", elements.get("DAB")), elements.get("DBC"),
        elements.get("DAG"), elements.get("DAI"), elements.get("DAJ"), elements.get("DAK"),
        elements.get("DAQ"), elements.get("DBD"), elements.get("DBA"), elements.get("DBB"),
        elements.get("DCG"));
  }
}
