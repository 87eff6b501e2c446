// Stand-in for the barhopper barcode library's result type (com.google.android.libraries.barhopper,
// not served): one decoded barcode with its raw and display values and its typed content, parcelled
// from the vision module to the app. The nested types' CREATORs are the app's barcode.parcel ones.
package com.google.android.libraries.barhopper;

import android.os.Parcel;
import android.os.Parcelable;

import barcode.parcel.AddressCreator;
import barcode.parcel.CalendarDateTimeCreator;
import barcode.parcel.CalendarEventCreator;
import barcode.parcel.ContactInfoCreator;
import barcode.parcel.DriverLicenseCreator;
import barcode.parcel.EmailCreator;
import barcode.parcel.GeoPointCreator;
import barcode.parcel.PersonNameCreator;
import barcode.parcel.PhoneCreator;
import barcode.parcel.SmsCreator;
import barcode.parcel.UrlBookmarkCreator;
import barcode.parcel.WiFiCreator;

public class Barcode implements Parcelable {

  public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
    @Override
    public Barcode createFromParcel(Parcel in) {
      return new Barcode(in);
    }

    @Override
    public Barcode[] newArray(int size) {
      return new Barcode[size];
    }
  };

  public String rawValue;
  public String displayValue;
  public Email email;
  public Phone phone;
  public Sms sms;
  public WiFi wifi;
  public UrlBookmark url;
  public GeoPoint geoPoint;
  public CalendarEvent calendarEvent;
  public ContactInfo contactInfo;
  public DriverLicense driverLicense;

  public Barcode() {
  }

  private Barcode(Parcel in) {
    rawValue = in.readString();
    displayValue = in.readString();
    email = in.readTypedObject(Email.CREATOR);
    phone = in.readTypedObject(Phone.CREATOR);
    sms = in.readTypedObject(Sms.CREATOR);
    wifi = in.readTypedObject(WiFi.CREATOR);
    url = in.readTypedObject(UrlBookmark.CREATOR);
    geoPoint = in.readTypedObject(GeoPoint.CREATOR);
    calendarEvent = in.readTypedObject(CalendarEvent.CREATOR);
    contactInfo = in.readTypedObject(ContactInfo.CREATOR);
    driverLicense = in.readTypedObject(DriverLicense.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(rawValue);
    out.writeString(displayValue);
    out.writeTypedObject(email, flags);
    out.writeTypedObject(phone, flags);
    out.writeTypedObject(sms, flags);
    out.writeTypedObject(wifi, flags);
    out.writeTypedObject(url, flags);
    out.writeTypedObject(geoPoint, flags);
    out.writeTypedObject(calendarEvent, flags);
    out.writeTypedObject(contactInfo, flags);
    out.writeTypedObject(driverLicense, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Base of the typed parts: none holds file descriptors. */
  abstract static class Part implements Parcelable {
    @Override
    public int describeContents() {
      return 0;
    }
  }

  public static class Address extends Part {
    public static final Creator<Address> CREATOR = new AddressCreator();
    public final String[] addressLines;

    public Address(String[] addressLines) {
      this.addressLines = addressLines;
    }

    public Address(Parcel in, Object unused) {
      this(in.createStringArray());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeStringArray(addressLines);
    }
  }

  public static class CalendarDateTime extends Part {
    public static final Creator<CalendarDateTime> CREATOR = new CalendarDateTimeCreator();
    public final int year, month, day, hours, minutes, seconds;

    public CalendarDateTime(int year, int month, int day, int hours, int minutes, int seconds) {
      this.year = year;
      this.month = month;
      this.day = day;
      this.hours = hours;
      this.minutes = minutes;
      this.seconds = seconds;
    }

    public CalendarDateTime(Parcel in, Object unused) {
      this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(year);
      out.writeInt(month);
      out.writeInt(day);
      out.writeInt(hours);
      out.writeInt(minutes);
      out.writeInt(seconds);
    }
  }

  public static class CalendarEvent extends Part {
    public static final Creator<CalendarEvent> CREATOR = new CalendarEventCreator();
    public final String summary, description, location, organizer;
    public final CalendarDateTime start, end;

    public CalendarEvent(String summary, String description, String location, String organizer,
        CalendarDateTime start, CalendarDateTime end) {
      this.summary = summary;
      this.description = description;
      this.location = location;
      this.organizer = organizer;
      this.start = start;
      this.end = end;
    }

    public CalendarEvent(Parcel in, Object unused) {
      this(in.readString(), in.readString(), in.readString(), in.readString(),
          in.readTypedObject(CalendarDateTime.CREATOR),
          in.readTypedObject(CalendarDateTime.CREATOR));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(summary);
      out.writeString(description);
      out.writeString(location);
      out.writeString(organizer);
      out.writeTypedObject(start, flags);
      out.writeTypedObject(end, flags);
    }
  }

  public static class ContactInfo extends Part {
    public static final Creator<ContactInfo> CREATOR = new ContactInfoCreator();
    public final PersonName name;
    public final String organization, title;
    public final Phone[] phones;
    public final Email[] emails;
    public final String[] urls;
    public final Address[] addresses;

    public ContactInfo(PersonName name, String organization, String title, Phone[] phones,
        Email[] emails, String[] urls, Address[] addresses) {
      this.name = name;
      this.organization = organization;
      this.title = title;
      this.phones = phones;
      this.emails = emails;
      this.urls = urls;
      this.addresses = addresses;
    }

    public ContactInfo(Parcel in, Object unused) {
      this(in.readTypedObject(PersonName.CREATOR), in.readString(), in.readString(),
          in.createTypedArray(Phone.CREATOR), in.createTypedArray(Email.CREATOR),
          in.createStringArray(), in.createTypedArray(Address.CREATOR));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeTypedObject(name, flags);
      out.writeString(organization);
      out.writeString(title);
      out.writeTypedArray(phones, flags);
      out.writeTypedArray(emails, flags);
      out.writeStringArray(urls);
      out.writeTypedArray(addresses, flags);
    }
  }

  public static class DriverLicense extends Part {
    public static final Creator<DriverLicense> CREATOR = new DriverLicenseCreator();
    public final String firstName, middleName, lastName, gender, addressStreet, addressCity,
        addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;

    public DriverLicense(String firstName, String middleName, String lastName, String gender,
        String addressStreet, String addressCity, String addressState, String addressZip,
        String licenseNumber, String issueDate, String expiryDate, String birthDate,
        String issuingCountry) {
      this.firstName = firstName;
      this.middleName = middleName;
      this.lastName = lastName;
      this.gender = gender;
      this.addressStreet = addressStreet;
      this.addressCity = addressCity;
      this.addressState = addressState;
      this.addressZip = addressZip;
      this.licenseNumber = licenseNumber;
      this.issueDate = issueDate;
      this.expiryDate = expiryDate;
      this.birthDate = birthDate;
      this.issuingCountry = issuingCountry;
    }

    public DriverLicense(Parcel in, Object unused) {
      this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      for (String value : new String[] {firstName, middleName, lastName, gender, addressStreet,
          addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate,
          issuingCountry}) {
        out.writeString(value);
      }
    }
  }

  public static class Email extends Part {
    public static final Creator<Email> CREATOR = new EmailCreator();
    public final String address, subject, body;

    public Email(String address, String subject, String body) {
      this.address = address;
      this.subject = subject;
      this.body = body;
    }

    public Email(Parcel in, Object unused) {
      this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(address);
      out.writeString(subject);
      out.writeString(body);
    }
  }

  public static class GeoPoint extends Part {
    public static final Creator<GeoPoint> CREATOR = new GeoPointCreator();
    public final double lat, lng;

    public GeoPoint(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
    }

    public GeoPoint(Parcel in, Object unused) {
      this(in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeDouble(lat);
      out.writeDouble(lng);
    }
  }

  public static class PersonName extends Part {
    public static final Creator<PersonName> CREATOR = new PersonNameCreator();
    public final String formattedName, pronunciation;

    public PersonName(String formattedName, String pronunciation) {
      this.formattedName = formattedName;
      this.pronunciation = pronunciation;
    }

    public PersonName(Parcel in, Object unused) {
      this(in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(formattedName);
      out.writeString(pronunciation);
    }
  }

  public static class Phone extends Part {
    public static final Creator<Phone> CREATOR = new PhoneCreator();
    public final String number;

    public Phone(String number) {
      this.number = number;
    }

    public Phone(Parcel in, Object unused) {
      this(in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(number);
    }
  }

  public static class Sms extends Part {
    public static final Creator<Sms> CREATOR = new SmsCreator();
    public final String message, phoneNumber;

    public Sms(String message, String phoneNumber) {
      this.message = message;
      this.phoneNumber = phoneNumber;
    }

    public Sms(Parcel in, Object unused) {
      this(in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(message);
      out.writeString(phoneNumber);
    }
  }

  public static class UrlBookmark extends Part {
    public static final Creator<UrlBookmark> CREATOR = new UrlBookmarkCreator();
    public final String title, url;

    public UrlBookmark(String title, String url) {
      this.title = title;
      this.url = url;
    }

    public UrlBookmark(Parcel in, Object unused) {
      this(in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(title);
      out.writeString(url);
    }
  }

  public static class WiFi extends Part {
    public static final Creator<WiFi> CREATOR = new WiFiCreator();
    public final String ssid, password;
    /** OPEN 1, WPA 2, WEP 3. */
    public final int encryptionType;

    public WiFi(String ssid, String password, int encryptionType) {
      this.ssid = ssid;
      this.password = password;
      this.encryptionType = encryptionType;
    }

    public WiFi(Parcel in, Object unused) {
      this(in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(ssid);
      out.writeString(password);
      out.writeInt(encryptionType);
    }
  }
}
