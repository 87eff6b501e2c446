// Stand-in for the shaded ML Kit on-device translator log event (a protobuf-lite message): the
// language options, the load or translate stats, the native error code and the download status.
package b.b.b.a.i.j;

public final class z0 extends z7 {
  public b1 options;
  public h0 stats;
  public int nativeErrorCode;
  public b_2 downloadStatus;

  public static a_2 n() {
    return new a_2();
  }

  /**
   * Stores null without a check and sets no presence bit; a protobuf-lite setter throws on null
   * and marks the field set.
   */
  public static void k(z0 event, h0 stats) {
    event.stats = stats;
  }

  /**
   * Same here; protobuf-lite would store the enum's wire number instead of the enum object.
   */
  public static void l(z0 event, b_2 downloadStatus) {
    event.downloadStatus = downloadStatus;
  }

  public static final class a_2 extends z7.a_2<z0> {
    public a_2() {
      super(new z0());
    }

    public a_2 n(b1 options) {
      w().options = options;
      return this;
    }

    public a_2 o(int nativeErrorCode) {
      w().nativeErrorCode = nativeErrorCode;
      return this;
    }

    public a_2 m(h0.a_2 stats) {
      w().stats = (h0) stats.l();
      return this;
    }
  }

  /** Model download statuses. */
  public enum b_2 {
    NO_ERROR,
    METADATA_FILE_UNAVAILABLE,
    METADATA_ENTRY_NOT_FOUND,
    METADATA_JSON_INVALID,
    METADATA_HASH_NOT_FOUND,
    DOWNLOAD_MANAGER_SERVICE_MISSING,
    DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS,
    DOWNLOAD_MANAGER_FILE_ERROR,
    DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE,
    DOWNLOAD_MANAGER_HTTP_DATA_ERROR,
    DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS,
    DOWNLOAD_MANAGER_INSUFFICIENT_SPACE,
    DOWNLOAD_MANAGER_DEVICE_NOT_FOUND,
    DOWNLOAD_MANAGER_CANNOT_RESUME,
    DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS,
    DOWNLOAD_MANAGER_UNKNOWN_ERROR,
    POST_DOWNLOAD_FILE_NOT_FOUND,
    POST_DOWNLOAD_MOVE_FILE_FAILED,
    POST_DOWNLOAD_UNZIP_FAILED,
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN,
    DRIVER_OBJECT_DEALLOCATED,
    DOWNLOAD_MANAGER_HTTP_BAD_REQUEST,
    DOWNLOAD_MANAGER_HTTP_UNAUTHORIZED,
    DOWNLOAD_MANAGER_HTTP_FORBIDDEN,
    DOWNLOAD_MANAGER_HTTP_NOT_FOUND,
    DOWNLOAD_MANAGER_HTTP_REQUEST_TIMEOUT,
    DOWNLOAD_MANAGER_HTTP_ABORTED,
    DOWNLOAD_MANAGER_HTTP_TOO_MANY_REQUESTS,
    DOWNLOAD_MANAGER_HTTP_CANCELLED,
    DOWNLOAD_MANAGER_HTTP_INTERNAL_SERVICE_ERROR,
    DOWNLOAD_MANAGER_HTTP_UNIMPLEMENTED,
    DOWNLOAD_MANAGER_HTTP_SERVICE_UNAVAILABLE,
    DOWNLOAD_MANAGER_HTTP_DEADLINE_EXCEEDED,
    DOWNLOAD_MANAGER_HTTP_NETWORK_AUTHENTICATION_REQUIRED
  }
}
