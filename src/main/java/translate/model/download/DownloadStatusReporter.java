/*
 * Logs model download status events to the analytics sink, always for one model. The constructor
 * builds an identifier from the first two underscore-separated parts of the model's b() value, and
 * every event carries it. reportHttpError maps a numeric code to a status and reportMissingService
 * uses a fixed one. Both pass through logEvent, which nests the status in a download message
 * inside a new event.
 */
package translate.model.download;

import b.b.b.a.i.j.b1;
import b.b.b.a.i.j.f0;
import b.b.b.a.i.j.l2;
import b.b.b.a.i.j.q3;
import b.b.b.a.i.j.z0;
import b.b.b.a.i.j.z7;
import b.b.c.n.a.c.e_2;

public final class DownloadStatusReporter {

  /**
   * Receives each finished event builder together with its logging event type.
   */
  public final q3 analytics;

  /**
   * Built once in the constructor and attached to every logged event.
   */
  public final b1 modelId;

  public DownloadStatusReporter(q3 analytics, e_2 model) {
    // A value "p_q_r" gives the parts "p" and "q", and anything after the second underscore is
    // ignored. A value with no underscore makes split[1] throw ArrayIndexOutOfBoundsException, so
    // b() must contain one.
    String[] split = model.b().split("_");
    b1.a_2 builder = b1.m();

    builder.m(split[0]);
    builder.n(split[1]);
    b1 modelId = (b1) ((z7) builder.l());
    this.analytics = analytics;
    this.modelId = modelId;
  }

  /**
   * Each call starts from new builders, so no state from an earlier event is carried over. Only
   * the stored model identifier is shared between calls.
   */
  public final void logEvent(z0.b_2 status, l2 loggingEvent) {
    f0.a_2 eventBuilder = f0.p();
    z0.a_2 downloadBuilder = z0.n();
    downloadBuilder.n(this.modelId);
    if (downloadBuilder.d) {
      downloadBuilder.j();
      downloadBuilder.d = false;
    }
    z0.l(downloadBuilder.c, status);
    eventBuilder.m(downloadBuilder);
    analytics.b(eventBuilder, loggingEvent);
  }

  /**
   * Always logs exactly one event of type ON_DEVICE_TRANSLATOR_DOWNLOAD. A code the switch does
   * not list, such as 21 or 402, is logged as DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS.
   */
  public final void reportHttpError(int errorCode) {
    l2 loggingEvent = l2.ON_DEVICE_TRANSLATOR_DOWNLOAD;
    z0.b_2 unknownStatus = z0.b_2.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS;
    z0.b_2 status;
    // Codes up to 20 are download manager errors, the others HTTP status codes.
    switch (errorCode) {
      case 0:
        status = z0.b_2.NO_ERROR;
        break;
      case 1:
        status = z0.b_2.METADATA_FILE_UNAVAILABLE;
        break;
      case 2:
        status = z0.b_2.METADATA_ENTRY_NOT_FOUND;
        break;
      case 3:
        status = z0.b_2.METADATA_JSON_INVALID;
        break;
      case 4:
        status = z0.b_2.METADATA_HASH_NOT_FOUND;
        break;
      case 5:
        status = z0.b_2.DOWNLOAD_MANAGER_SERVICE_MISSING;
        break;
      case 6:
        // Code 6 has no status of its own and shares the fallback's unknown HTTP status.
        status = unknownStatus;
        break;
      case 7:
        status = z0.b_2.DOWNLOAD_MANAGER_FILE_ERROR;
        break;
      case 8:
        status = z0.b_2.DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE;
        break;
      case 9:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_DATA_ERROR;
        break;
      case 10:
        status = z0.b_2.DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS;
        break;
      case 11:
        status = z0.b_2.DOWNLOAD_MANAGER_INSUFFICIENT_SPACE;
        break;
      case 12:
        status = z0.b_2.DOWNLOAD_MANAGER_DEVICE_NOT_FOUND;
        break;
      case 13:
        status = z0.b_2.DOWNLOAD_MANAGER_CANNOT_RESUME;
        break;
      case 14:
        status = z0.b_2.DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS;
        break;
      case 15:
        status = z0.b_2.DOWNLOAD_MANAGER_UNKNOWN_ERROR;
        break;
      case 16:
        status = z0.b_2.POST_DOWNLOAD_FILE_NOT_FOUND;
        break;
      case 17:
        status = z0.b_2.POST_DOWNLOAD_MOVE_FILE_FAILED;
        break;
      case 18:
        status = z0.b_2.POST_DOWNLOAD_UNZIP_FAILED;
        break;
      case 19:
        status = z0.b_2.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN;
        break;
      case 20:
        status = z0.b_2.DRIVER_OBJECT_DEALLOCATED;
        break;
      case 400:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_BAD_REQUEST;
        break;
      case 401:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_UNAUTHORIZED;
        break;
      case 403:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_FORBIDDEN;
        break;
      case 404:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_NOT_FOUND;
        break;
      case 408:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_REQUEST_TIMEOUT;
        break;
      case 409:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_ABORTED;
        break;
      case 429:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_TOO_MANY_REQUESTS;
        break;
      case 499:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_CANCELLED;
        break;
      case 500:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_INTERNAL_SERVICE_ERROR;
        break;
      case 501:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_UNIMPLEMENTED;
        break;
      case 503:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_SERVICE_UNAVAILABLE;
        break;
      case 504:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_DEADLINE_EXCEEDED;
        break;
      case 511:
        status = z0.b_2.DOWNLOAD_MANAGER_HTTP_NETWORK_AUTHENTICATION_REQUIRED;
        break;
      default:
        // Null marks an unlisted code, and the check below swaps it for the unknown status.
        status = null;
        break;
    }
    if (status != null) {
      logEvent(status, loggingEvent);
    } else {
      logEvent(unknownStatus, loggingEvent);
    }
  }

  /**
   * Logs the same status that code 5 gives in reportHttpError, with no code needed.
   */
  public final void reportMissingService() {
    logEvent(z0.b_2.DOWNLOAD_MANAGER_SERVICE_MISSING, l2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }
}
