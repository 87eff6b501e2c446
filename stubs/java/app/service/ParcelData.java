package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the phenotype experiment tokens parcel: the user, the direct token, four sets of
 * cross-experiment tokens, the weak experiment ids and further direct tokens (fields 2 to 9).
 */
public final class ParcelData implements Parcelable {

  public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelCreator();

  public final String user;
  public final byte[] directExperimentToken;
  public final byte[][] gaiaCrossExperimentTokens;
  public final byte[][] pseudonymousCrossExperimentTokens;
  public final byte[][] alwaysCrossExperimentTokens;
  public final byte[][] otherCrossExperimentTokens;
  public final int[] weakExperimentIds;
  public final byte[][] additionalDirectExperimentTokens;

  public ParcelData(String user, byte[] directExperimentToken, byte[][] gaiaCrossExperimentTokens,
      byte[][] pseudonymousCrossExperimentTokens, byte[][] alwaysCrossExperimentTokens,
      byte[][] otherCrossExperimentTokens, int[] weakExperimentIds,
      byte[][] additionalDirectExperimentTokens) {
    this.user = user;
    this.directExperimentToken = directExperimentToken;
    this.gaiaCrossExperimentTokens = gaiaCrossExperimentTokens;
    this.pseudonymousCrossExperimentTokens = pseudonymousCrossExperimentTokens;
    this.alwaysCrossExperimentTokens = alwaysCrossExperimentTokens;
    this.otherCrossExperimentTokens = otherCrossExperimentTokens;
    this.weakExperimentIds = weakExperimentIds;
    this.additionalDirectExperimentTokens = additionalDirectExperimentTokens;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, user, false);
    SafeParcelWriter.writeByteArray(dest, 3, directExperimentToken, false);
    SafeParcelWriter.writeByteArrayArray(dest, 4, gaiaCrossExperimentTokens, false);
    SafeParcelWriter.writeByteArrayArray(dest, 5, pseudonymousCrossExperimentTokens, false);
    SafeParcelWriter.writeByteArrayArray(dest, 6, alwaysCrossExperimentTokens, false);
    SafeParcelWriter.writeByteArrayArray(dest, 7, otherCrossExperimentTokens, false);
    SafeParcelWriter.writeIntArray(dest, 8, weakExperimentIds, false);
    SafeParcelWriter.writeByteArrayArray(dest, 9, additionalDirectExperimentTokens, false);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
