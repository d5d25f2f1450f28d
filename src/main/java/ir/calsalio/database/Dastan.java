/*
 * Holds one story row: id, title, text, author, image name, favourite and read flags, and an extra
 * text, with plain getters and setters. It is Parcelable so that a story can travel as an Intent
 * extra, and writeToParcel and the Parcel constructor must keep the same field order, or values
 * end up in the wrong fields.
 */
package ir.calsalio.database;

import android.os.Parcel;
import android.os.Parcelable;

public class Dastan implements Parcelable {

    /**
     * fav and khande are used as 0 or 1 flags by DBAdapter and ShowDastan.
     */
    private int id, fav, khande;
    private String onvan, matn, nevisande, tasvir, ezafi;


    /**
     * Used by cursorToList, which then fills each field through the setters.
     */
    public Dastan() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOnvan() {
        return onvan;
    }

    public void setOnvan(String onvan) {
        this.onvan = onvan;
    }

    public String getMatn() {
        return matn;
    }

    public void setMatn(String matn) {
        this.matn = matn;
    }


    public String getNevisande() {
		return nevisande;
	}

	public void setNevisande(String nevisande) {
		this.nevisande = nevisande;
	}

	public String getTasvir() {
        return tasvir;
    }

    public void setTasvir(String tasvir) {
        this.tasvir = tasvir;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getKhande() {
        return khande;
    }

    public void setKhande(int khande) {
        this.khande = khande;
    }

    public String getEzafi() {
        return ezafi;
    }

    public void setEzafi(String ezafi) {
        this.ezafi = ezafi;
    }


    //----- constructor
    public Dastan(Parcel in) {

        // Reads in the exact order writeToParcel writes: id, onvan, matn, nevisande, tasvir, fav,
        // khande, ezafi.
        id = in.readInt();
        onvan = in.readString();
        matn = in.readString();
        nevisande = in.readString();
        tasvir = in.readString();
        fav = in.readInt();
        khande = in.readInt();
        ezafi = in.readString();

    }

    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(onvan);
        dest.writeString(matn);
        dest.writeString(nevisande);
        dest.writeString(tasvir);
        dest.writeInt(fav);
        dest.writeInt(khande);
        dest.writeString(ezafi);

    }

    /**
     * Android uses this to rebuild a Dastan when the extra is read back, as ShowDastan does from
     * its Intent.
     */
    public static final Parcelable.Creator<Dastan> CREATOR = new Parcelable.Creator<Dastan>() {
        public Dastan createFromParcel(Parcel in) {
            return new Dastan(in);
        }

        public Dastan[] newArray(int size) {
            return new Dastan[size];
        }
    };
}
