/*
 * Models a category tree two levels deep: a top category with id, name and cover, plus a list of
 * child categories with the same three fields. Both levels implement Parcelable so the tree can be
 * carried in an Intent or Bundle. Each class writes its fields in writeToParcel and reads them
 * back in its Parcel constructor in the same order. The parent hands its children to
 * SonsBeanX.CREATOR.
 */
package com.draralix.www.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeSortModel implements Parcelable {

    private String sortId;
    private String sortName;
    private String sortCover;
    private List<SonsBeanX> sons;

    /**
     * The only declared constructor, so Java supplies no no-argument one; reads must follow
     * writeToParcel's order exactly, since parcel values carry no names.
     */
    protected HomeSortModel(Parcel in) {
        sortId = in.readString();
        sortName = in.readString();
        sortCover = in.readString();
        // Pairs with writeTypedList: it reads the count, then builds each child through
        // SonsBeanX.CREATOR, and a null list comes back null. For two children the parcel holds a
        // count of 2, then two sets of three strings.
        sons = in.createTypedArrayList(SonsBeanX.CREATOR);
    }

    public static final Creator<HomeSortModel> CREATOR = new Creator<HomeSortModel>() {
        @Override
        public HomeSortModel createFromParcel(Parcel in) {
            return new HomeSortModel(in);
        }

        @Override
        public HomeSortModel[] newArray(int size) {
            return new HomeSortModel[size];
        }
    };

    public String getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortCover() {
        return sortCover;
    }

    public List<SonsBeanX> getSons() {
        return sons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortId);
        dest.writeString(sortName);
        dest.writeString(sortCover);
        dest.writeTypedList(sons);
    }

    public static class SonsBeanX implements Parcelable {

        private String sortId;
        private String sortName;
        private String sortCover;

        protected SonsBeanX(Parcel in) {
            sortId = in.readString();
            sortName = in.readString();
            sortCover = in.readString();
        }

        public static final Creator<SonsBeanX> CREATOR = new Creator<SonsBeanX>() {
            @Override
            public SonsBeanX createFromParcel(Parcel in) {
                return new SonsBeanX(in);
            }

            @Override
            public SonsBeanX[] newArray(int size) {
                return new SonsBeanX[size];
            }
        };

        public String getSortId() {
            return sortId;
        }

        public String getSortName() {
            return sortName;
        }

        public String getSortCover() {
            return sortCover;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sortId);
            dest.writeString(sortName);
            dest.writeString(sortCover);
        }
    }
}
