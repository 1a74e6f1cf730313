/*
 * Maps VideoData objects to and from rows of the `VideoData` SQLite table for DBFlow's
 * ModelAdapter. Writing follows two parallel paths that must agree. bindToInsertValues fills
 * ContentValues keyed by the column properties of VideoData_Table. bindToInsertStatement binds the
 * same twenty fields by position, in the order of the INSERT text. Reading goes the other way in
 * loadFromCursor, which finds columns by name and falls back to null, 0 or false; a row's identity
 * rests on id alone, which getPrimaryConditionClause turns into the condition that exists counts
 * against.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

/**
 * Final and without fields: every method reads only its arguments and the static properties of
 * VideoData_Table.
 */
public final class VideoData_Adapter extends ModelAdapter<VideoData> {

    /**
     * Nothing is kept from the argument, so the adapter has no instance state to set up.
     */
    public VideoData_Adapter(b databaseDefinition) {
    }

    @Override
    public final Class<VideoData> getModelClass() {
        return VideoData.class;
    }

    @Override
    public final String getTableName() {
        return "`VideoData`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return VideoData_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, VideoData videoData) {
        bindToInsertValues(contentValues, videoData);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, VideoData videoData) {
        if (videoData.getId() != null) {
            contentValues.put(VideoData_Table.id.getCursorKey(), videoData.getId());
        } else {
            contentValues.putNull(VideoData_Table.id.getCursorKey());
        }

        if (videoData.getAlbumId() != null) {
            contentValues.put(VideoData_Table.albumId.getCursorKey(), videoData.getAlbumId());
        } else {
            contentValues.putNull(VideoData_Table.albumId.getCursorKey());
        }

        if (videoData.getAlbumName() != null) {
            contentValues.put(VideoData_Table.albumName.getCursorKey(), videoData.getAlbumName());
        } else {
            contentValues.putNull(VideoData_Table.albumName.getCursorKey());
        }

        if (videoData.getName() != null) {
            contentValues.put(VideoData_Table.name.getCursorKey(), videoData.getName());
        } else {
            contentValues.putNull(VideoData_Table.name.getCursorKey());
        }

        if (videoData.getVideoUrl() != null) {
            contentValues.put(VideoData_Table.videoUrl.getCursorKey(), videoData.getVideoUrl());
        } else {
            contentValues.putNull(VideoData_Table.videoUrl.getCursorKey());
        }

        if (videoData.getVideoNetUrl() != null) {
            contentValues.put(VideoData_Table.videoNetUrl.getCursorKey(), videoData.getVideoNetUrl());
        } else {
            contentValues.putNull(VideoData_Table.videoNetUrl.getCursorKey());
        }

        if (videoData.getThumbnail() != null) {
            contentValues.put(VideoData_Table.thumbnail.getCursorKey(), videoData.getThumbnail());
        } else {
            contentValues.putNull(VideoData_Table.thumbnail.getCursorKey());
        }

        // These integer fields are put without a null check, unlike the String fields above.
        contentValues.put(VideoData_Table.status.getCursorKey(), videoData.getStatus());
        contentValues.put(VideoData_Table.isComment.getCursorKey(), videoData.getIsComment());
        contentValues.put(VideoData_Table.isRecommend.getCursorKey(), videoData.getIsRecommend());
        if (videoData.getRemark() != null) {
            contentValues.put(VideoData_Table.remark.getCursorKey(), videoData.getRemark());
        } else {
            contentValues.putNull(VideoData_Table.remark.getCursorKey());
        }

        if (videoData.getPublishUser() != null) {
            contentValues.put(VideoData_Table.publishUser.getCursorKey(), videoData.getPublishUser());
        } else {
            contentValues.putNull(VideoData_Table.publishUser.getCursorKey());
        }

        if (videoData.getPublishTime() != null) {
            contentValues.put(VideoData_Table.publishTime.getCursorKey(), videoData.getPublishTime());
        } else {
            contentValues.putNull(VideoData_Table.publishTime.getCursorKey());
        }

        contentValues.put(VideoData_Table.playNum.getCursorKey(), videoData.getPlayNum());
        contentValues.put(VideoData_Table.supportNumber.getCursorKey(), videoData.getSupportNumber());
        contentValues.put(VideoData_Table.notSupportNumber.getCursorKey(), videoData.getNotSupportNumber());
        contentValues.put(VideoData_Table.replyNumber.getCursorKey(), videoData.getReplyNumber());
        contentValues.put(VideoData_Table.shareNumber.getCursorKey(), videoData.getShareNumber());
        if (videoData.getShareUrl() != null) {
            contentValues.put(VideoData_Table.shareUrl.getCursorKey(), videoData.getShareUrl());
        } else {
            contentValues.putNull(VideoData_Table.shareUrl.getCursorKey());
        }

        // isPraise lives in an INTEGER column: true is written as 1 and false as 0, the two values
        // loadFromCursor reads back the same way.
        contentValues.put(VideoData_Table.isPraise.getCursorKey(), videoData.getIsPraise() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(d databaseStatement, VideoData videoData) {
        bindToInsertStatement(databaseStatement, videoData, 0);
    }

    @Override
    public final void bindToInsertStatement(d databaseStatement, VideoData videoData, int i) {
        if (videoData.getId() != null) {
            databaseStatement.bindString(1 + i, videoData.getId());
        } else {
            databaseStatement.bindNull(1 + i);
        }

        if (videoData.getAlbumId() != null) {
            databaseStatement.bindString(2 + i, videoData.getAlbumId());
        } else {
            databaseStatement.bindNull(2 + i);
        }

        if (videoData.getAlbumName() != null) {
            databaseStatement.bindString(3 + i, videoData.getAlbumName());
        } else {
            databaseStatement.bindNull(3 + i);
        }

        if (videoData.getName() != null) {
            databaseStatement.bindString(4 + i, videoData.getName());
        } else {
            databaseStatement.bindNull(4 + i);
        }

        if (videoData.getVideoUrl() != null) {
            databaseStatement.bindString(5 + i, videoData.getVideoUrl());
        } else {
            databaseStatement.bindNull(5 + i);
        }

        if (videoData.getVideoNetUrl() != null) {
            databaseStatement.bindString(6 + i, videoData.getVideoNetUrl());
        } else {
            databaseStatement.bindNull(6 + i);
        }

        if (videoData.getThumbnail() != null) {
            databaseStatement.bindString(7 + i, videoData.getThumbnail());
        } else {
            databaseStatement.bindNull(7 + i);
        }

        // Integer fields use bindLong; positions 8 to 10 line up with status, isComment and
        // isRecommend in the column list.
        databaseStatement.bindLong(8 + i, videoData.getStatus());
        databaseStatement.bindLong(9 + i, videoData.getIsComment());
        databaseStatement.bindLong(10 + i, videoData.getIsRecommend());
        if (videoData.getRemark() != null) {
            databaseStatement.bindString(11 + i, videoData.getRemark());
        } else {
            databaseStatement.bindNull(11 + i);
        }

        if (videoData.getPublishUser() != null) {
            databaseStatement.bindString(12 + i, videoData.getPublishUser());
        } else {
            databaseStatement.bindNull(12 + i);
        }

        if (videoData.getPublishTime() != null) {
            databaseStatement.bindString(13 + i, videoData.getPublishTime());
        } else {
            databaseStatement.bindNull(13 + i);
        }

        // Positions 14 to 18 are the five counters in the order playNum, supportNumber,
        // notSupportNumber, replyNumber, shareNumber; reordering them here without the query text
        // would write each into another column.
        databaseStatement.bindLong(14 + i, videoData.getPlayNum());
        databaseStatement.bindLong(15 + i, videoData.getSupportNumber());
        databaseStatement.bindLong(16 + i, videoData.getNotSupportNumber());
        databaseStatement.bindLong(17 + i, videoData.getReplyNumber());
        databaseStatement.bindLong(18 + i, videoData.getShareNumber());
        if (videoData.getShareUrl() != null) {
            databaseStatement.bindString(19 + i, videoData.getShareUrl());
        } else {
            databaseStatement.bindNull(19 + i);
        }

        // Last position, 20 plus i; the boolean is bound as 1 or 0, as in bindToInsertValues.
        databaseStatement.bindLong(20 + i, videoData.getIsPraise() ? 1 : 0);
    }

    @Override
    public final boolean exists(VideoData videoData, e databaseWrapper) {
        boolean found = false;
        if (new Select(new IProperty[]{Method.count()}).from(VideoData.class).where(getPrimaryConditionClause(videoData)).count(databaseWrapper) > 0) {
            found = true;
        }
        return found;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(VideoData videoData) {
        // Only id forms the key, matching PRIMARY KEY(`id`) in getCreationQuery, so two objects
        // with the same id count as the same row for exists.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(VideoData_Table.id.eq(videoData.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `VideoData`(`id`,`albumId`,`albumName`,`name`,`videoUrl`,`videoNetUrl`,`thumbnail`,`status`,`isComment`,`isRecommend`,`remark`,`publishUser`,`publishTime`,`playNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`,`shareUrl`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `VideoData`(`id`,`albumId`,`albumName`,`name`,`videoUrl`,`videoNetUrl`,`thumbnail`,`status`,`isComment`,`isRecommend`,`remark`,`publishUser`,`publishTime`,`playNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`,`shareUrl`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `VideoData`(`id` TEXT,`albumId` TEXT,`albumName` TEXT,`name` TEXT,`videoUrl` TEXT,`videoNetUrl` TEXT,`thumbnail` TEXT,`status` INTEGER,`isComment` INTEGER,`isRecommend` INTEGER,`remark` TEXT,`publishUser` TEXT,`publishTime` TEXT,`playNum` INTEGER,`supportNumber` INTEGER,`notSupportNumber` INTEGER,`replyNumber` INTEGER,`shareNumber` INTEGER,`shareUrl` TEXT,`isPraise` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, VideoData videoData) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setId(cursor.getString(columnIndex));
        } else {
            videoData.setId(null);
        }

        columnIndex = cursor.getColumnIndex("albumId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setAlbumId(cursor.getString(columnIndex));
        } else {
            videoData.setAlbumId(null);
        }

        columnIndex = cursor.getColumnIndex("albumName");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setAlbumName(cursor.getString(columnIndex));
        } else {
            videoData.setAlbumName(null);
        }

        columnIndex = cursor.getColumnIndex("name");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setName(cursor.getString(columnIndex));
        } else {
            videoData.setName(null);
        }

        columnIndex = cursor.getColumnIndex("videoUrl");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setVideoUrl(cursor.getString(columnIndex));
        } else {
            videoData.setVideoUrl(null);
        }

        columnIndex = cursor.getColumnIndex("videoNetUrl");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setVideoNetUrl(cursor.getString(columnIndex));
        } else {
            videoData.setVideoNetUrl(null);
        }

        columnIndex = cursor.getColumnIndex("thumbnail");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setThumbnail(cursor.getString(columnIndex));
        } else {
            videoData.setThumbnail(null);
        }
        // For integer columns a NULL or missing value becomes 0, so a read can't tell a stored 0
        // from an absent one.
        columnIndex = cursor.getColumnIndex("status");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setStatus(cursor.getInt(columnIndex));
        } else {
            videoData.setStatus(0);
        }
        columnIndex = cursor.getColumnIndex("isComment");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setIsComment(cursor.getInt(columnIndex));
        } else {
            videoData.setIsComment(0);
        }
        columnIndex = cursor.getColumnIndex("isRecommend");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setIsRecommend(cursor.getInt(columnIndex));
        } else {
            videoData.setIsRecommend(0);
        }
        columnIndex = cursor.getColumnIndex("remark");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setRemark(cursor.getString(columnIndex));
        } else {
            videoData.setRemark(null);
        }

        columnIndex = cursor.getColumnIndex("publishUser");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setPublishUser(cursor.getString(columnIndex));
        } else {
            videoData.setPublishUser(null);
        }

        columnIndex = cursor.getColumnIndex("publishTime");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setPublishTime(cursor.getString(columnIndex));
        } else {
            videoData.setPublishTime(null);
        }

        columnIndex = cursor.getColumnIndex("playNum");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setPlayNum(cursor.getInt(columnIndex));
        } else {
            videoData.setPlayNum(0);
        }

        columnIndex = cursor.getColumnIndex("supportNumber");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setSupportNumber(cursor.getInt(columnIndex));
        } else {
            videoData.setSupportNumber(0);
        }

        columnIndex = cursor.getColumnIndex("notSupportNumber");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setNotSupportNumber(cursor.getInt(columnIndex));
        } else {
            videoData.setNotSupportNumber(0);
        }

        columnIndex = cursor.getColumnIndex("replyNumber");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setReplyNumber(cursor.getInt(columnIndex));
        } else {
            videoData.setReplyNumber(0);
        }

        columnIndex = cursor.getColumnIndex("shareNumber");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setShareNumber(cursor.getInt(columnIndex));
        } else {
            videoData.setShareNumber(0);
        }

        columnIndex = cursor.getColumnIndex("shareUrl");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            videoData.setShareUrl(cursor.getString(columnIndex));
        } else {
            videoData.setShareUrl(null);
        }

        columnIndex = cursor.getColumnIndex("isPraise");

        // Only a stored 1 reads back as true; any other integer, for example 2 or -1, gives false,
        // as do NULL and a missing column.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            videoData.setIsPraise(false);
        } else {
            videoData.setIsPraise(cursor.getInt(columnIndex) == 1);
        }
    }

    @Override
    public final VideoData newInstance() {
        return new VideoData();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        return VideoData_Table.getProperty(str);
    }
}
