/*
 * Stores StoredResponseUpload objects in the flat StoredResponseUploads table and reads them back,
 * using Room's adapters, shared statements and RxJava wrappers. On write, three nested objects are
 * flattened into prefixed columns by fixed placeholder position: ResponseDetails, then
 * RecordingTracker, then its Metadata and CameraInteractions. Booleans become 0 or 1, and lists
 * and dates pass through the Converters instance. The three readers share one decoding pattern,
 * and each rebuilds a nested object only when at least one of its columns is non-NULL. Writes
 * block and run in their own transaction, while reads wait for an Rx subscriber: a one-shot list,
 * a one-shot single row that fails when missing, and a Flowable that re-queries whenever the table
 * changes.
 */
package com.zenbelor.core.repository.upload;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenbelor.model.CameraInteractions;
import com.zenbelor.model.Metadata;
import com.zenbelor.model.RecordingTracker;

import dao.StoredResponseUploadDao;

import app.database.Converters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoredResponseUploadDaoImpl implements StoredResponseUploadDao {
    /**
     * A single Converters instance serves every write and every read in this class. It turns the
     * filtered-character list, the eight camera string lists and the creation date into column
     * values, and turns them back again. A row only reads back equal to what was stored if each
     * join method and its parse or split partner undo one another, and if dateToTimestamp and
     * timestampToDate are inverses.
     */
    private final Converters __converters = new Converters();
    /**
     * Database handle shared by every adapter and statement below. Besides running queries it
     * opens and closes the transactions used by the write methods. It also supplies the
     * table-change tracking that makes findUploadById emit again after inserts, updates and
     * deletes.
     */
    private final RoomDatabase __db;
    /**
     * Binds all 52 columns of one upload and runs INSERT OR ABORT; within the code shown,
     * insertUpload is its only caller.
     */
    private final EntityInsertionAdapter<StoredResponseUpload> __insertionAdapterOfStoredResponseUpload;
    /**
     * Compiled once and reused by updateErrorAndFilters. Room lends out this one statement while
     * it is free and compiles a fresh one if another caller still holds it. That is why the method
     * hands it back in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateErrorAndFilters;
    /**
     * Backs updateUploadState. It changes the uploaded flag and three embedded details columns
     * only, so every other column of the row keeps its stored value.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;
    /**
     * Backs deleteUpload, which removes a row by its id alone with no other condition.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUpload;

    /**
     * Builds every statement wrapper up front. None of them touches the database yet, because each
     * one asks for its SQL through createQuery only when its statement is first acquired.
     */
    public StoredResponseUploadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies only the SQL text and the binding. Room's
        // insertAndReturnId acquires the compiled statement, calls bind with the entity, executes
        // the insert and returns the new rowid, then releases the statement.
        this.__insertionAdapterOfStoredResponseUpload = new EntityInsertionAdapter<StoredResponseUpload>(__db) {
            @Override
            public String createQuery() {
                // Column names and the 52 question marks line up by position: column n takes
                // placeholder n. So id is 1, isUploaded is 5, details_topicId is 9,
                // details_retakeCount is 22, stats_gridId is 25, the first camera column is 37 and
                // selfieType is 52. Adding, removing or reordering a column means shifting every
                // index in bind to match. OR ABORT makes a constraint clash, such as a repeated
                // id, fail this statement with an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `StoredResponseUploads` (`id`,`selfieFilePath`,`videoFilePath`,`error`,`isUploaded`,`comment`,`filteredCharacters`,`privateComment`,`details_topicId`,`details_gridId`,`details_parentResponseId`,`details_responseId`,`details_shareToken`,`details_creationDate`,`details_firstName`,`details_lastName`,`details_displayName`,`details_email`,`details_link`,`details_title`,`details_ltiToken`,`details_retakeCount`,`details_active`,`details_selfieUrl`,`stats_gridId`,`stats_topicId`,`stats_responseId`,`stats_retakeCount`,`stats_undoCount`,`stats_videoLength`,`stats_device`,`stats_totalRecordTime`,`stats_segmentCount`,`stats_segmentTimeCount`,`stats_uploadDuration`,`stats_complete`,`stats__metadata_cameraInteractionshasMicMode`,`stats__metadata_cameraInteractionshasDrawings`,`stats__metadata_cameraInteractionsgifCount`,`stats__metadata_cameraInteractionstextCount`,`stats__metadata_cameraInteractionsstickerCount`,`stats__metadata_cameraInteractionsstickers`,`stats__metadata_cameraInteractionsfilters`,`stats__metadata_cameraInteractionsboards`,`stats__metadata_cameraInteractionsframes`,`stats__metadata_cameraInteractionslenses`,`stats__metadata_cameraInteractionsfonts`,`stats__metadata_cameraInteractionsbackdrops`,`stats__metadata_cameraInteractionstrackPreview`,`stats__metadata_cameraInteractionstrackAdded`,`stats__metadata_cameraInteractionstrackVolume`,`stats__metadata_cameraInteractionsselfieType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every path through the nested null checks binds each of the 52 slots, so no
            // placeholder is left unset whether or not the nested objects exist. Example: an
            // upload whose details hold only topicId "t" and whose stats are null binds slot 9 as
            // "t" and slot 22 as its retakeCount. Slots 25 to 52 are all NULL, so on read the
            // details object comes back and the tracker comes back null.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final StoredResponseUpload value) {
                // A null id is bound as SQL NULL rather than skipped. The value insertAndReturnId
                // hands back is the rowid SQLite reports for the new row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Nullable strings follow one pattern throughout this method. A null value becomes
                // SQL NULL, and anything else is bound as it is, including an empty string, which
                // stays distinct from NULL when read back.
                if (value.getSelfieFilePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSelfieFilePath());
                }
                // The video path is stored the same way as the selfie path. Neither path is
                // checked for existence or format here.
                if (value.getVideoFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoFilePath());
                }
                // The error text is stored as given on insert. updateErrorAndFilters can later
                // overwrite it without touching the rest of the row.
                if (value.getError() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getError());
                }
                // Booleans are stored as integers, with true bound as 1 and false as 0. The
                // readers treat any non-zero value as true, so the pair round-trips exactly.
                final int _tmp;
                _tmp = value.isUploaded() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // The free-text comment is nullable and bound verbatim into slot 6.
                if (value.getComment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getComment());
                }
                // The integer list is flattened into a single string by joinIntList. If that call
                // returns null, the column gets NULL. The readers later pass the stored text to
                // parseIntList to rebuild the list.
                final String _tmp_1;
                _tmp_1 = __converters.joinIntList(value.getFilteredCharacters());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // privateComment is a primitive boolean, so slot 8 always receives 0 or 1 on
                // insert, never NULL.
                final int _tmp_2;
                _tmp_2 = value.getPrivateComment() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                // ResponseDetails is read into a local once, so the null test and the sixteen
                // getter calls all act on the same object. Its fields fill slots 9 to 24 in column
                // order.
                final ResponseDetails _tmpResponseDetails;
                _tmpResponseDetails = value.getResponseDetails();
                if (_tmpResponseDetails != null) {
                    // Each details string below uses the same null-to-NULL rule as the top-level
                    // strings. A details object whose strings are all null still differs from a
                    // missing one, because of the retakeCount bind further down.
                    if (_tmpResponseDetails.getTopicId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpResponseDetails.getTopicId());
                    }
                    if (_tmpResponseDetails.getGridId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpResponseDetails.getGridId());
                    }
                    if (_tmpResponseDetails.getParentResponseId() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpResponseDetails.getParentResponseId());
                    }
                    if (_tmpResponseDetails.getResponseId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpResponseDetails.getResponseId());
                    }
                    // shareToken, and later ltiToken, are stored as plain text with no
                    // transformation.
                    if (_tmpResponseDetails.getShareToken() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpResponseDetails.getShareToken());
                    }
                    // The creation Date goes through dateToTimestamp. A null result stores NULL;
                    // otherwise the Long is bound and later turned back into a Date by
                    // timestampToDate.
                    final Long _tmp_3;
                    _tmp_3 = __converters.dateToTimestamp(_tmpResponseDetails.getCreationDate());
                    if (_tmp_3 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmp_3);
                    }
                    if (_tmpResponseDetails.getFirstName() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpResponseDetails.getFirstName());
                    }
                    if (_tmpResponseDetails.getLastName() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpResponseDetails.getLastName());
                    }
                    if (_tmpResponseDetails.getDisplayName() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpResponseDetails.getDisplayName());
                    }
                    if (_tmpResponseDetails.getEmail() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpResponseDetails.getEmail());
                    }
                    if (_tmpResponseDetails.getLink() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpResponseDetails.getLink());
                    }
                    if (_tmpResponseDetails.getTitle() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpResponseDetails.getTitle());
                    }
                    if (_tmpResponseDetails.getLtiToken() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpResponseDetails.getLtiToken());
                    }
                    // retakeCount is bound with no null check, so present details always leave
                    // slot 22 non-NULL. That is what lets the readers tell a ResponseDetails with
                    // every other field null apart from a missing one.
                    stmt.bindLong(22, _tmpResponseDetails.getRetakeCount());
                    // active is a nullable Boolean kept in three states: null stores NULL, TRUE
                    // stores 1 and FALSE stores 0. Example: FALSE binds 0 and reads back as FALSE,
                    // while null reads back as null rather than false.
                    final Integer _tmp_4;
                    if (_tmpResponseDetails.getActive() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpResponseDetails.getActive() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_4);
                    }
                    // selfieUrl closes the details group at slot 24. updateUploadState later
                    // rewrites this same column together with responseId and active.
                    if (_tmpResponseDetails.getSelfieUrl() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpResponseDetails.getSelfieUrl());
                    }
                } else {
                    // With no ResponseDetails, each of slots 9 to 24 is NULL. That is exactly the
                    // all-NULL pattern the readers turn back into a null ResponseDetails.
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                // The recording stats own slots 25 to 52. Their own fields take 25 to 36, and
                // their nested Metadata and CameraInteractions take 37 to 52.
                final RecordingTracker _tmpRecordingTracker;
                _tmpRecordingTracker = value.getRecordingStats();
                if (_tmpRecordingTracker != null) {
                    // The stats keep their own gridId, topicId and responseId in separate columns,
                    // independent of the details columns of the same names. Nothing here keeps the
                    // two copies equal.
                    if (_tmpRecordingTracker.getGridId() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpRecordingTracker.getGridId());
                    }
                    if (_tmpRecordingTracker.getTopicId() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpRecordingTracker.getTopicId());
                    }
                    if (_tmpRecordingTracker.getResponseId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpRecordingTracker.getResponseId());
                    }
                    // retakeCount and undoCount are bound as plain longs with no null check, so a
                    // present tracker always writes non-NULL values into slots 28 and 29.
                    stmt.bindLong(28, _tmpRecordingTracker.getRetakeCount());
                    stmt.bindLong(29, _tmpRecordingTracker.getUndoCount());
                    // videoLength is bound as a nullable string, not a number, so whatever text
                    // the tracker holds is stored unchanged.
                    if (_tmpRecordingTracker.getVideoLength() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpRecordingTracker.getVideoLength());
                    }
                    if (_tmpRecordingTracker.getDevice() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpRecordingTracker.getDevice());
                    }
                    // totalRecordTime is also stored as text. Like videoLength and uploadDuration,
                    // it is returned exactly as written.
                    if (_tmpRecordingTracker.getTotalRecordTime() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpRecordingTracker.getTotalRecordTime());
                    }
                    // segmentCount is a primitive counter bound directly into slot 33.
                    stmt.bindLong(33, _tmpRecordingTracker.getSegmentCount());
                    // segmentTimeCount is a nullable string in slot 34. uploadDuration follows in
                    // slot 35 under the same rule.
                    if (_tmpRecordingTracker.getSegmentTimeCount() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpRecordingTracker.getSegmentTimeCount());
                    }
                    if (_tmpRecordingTracker.getUploadDuration() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpRecordingTracker.getUploadDuration());
                    }
                    // complete becomes 1 or 0 in slot 36, so a present tracker never leaves it
                    // NULL.
                    final int _tmp_5;
                    _tmp_5 = _tmpRecordingTracker.getComplete() ? 1 : 0;
                    stmt.bindLong(36, _tmp_5);
                    // Metadata only wraps CameraInteractions here. A missing Metadata and a
                    // missing CameraInteractions both produce the same sixteen NULLs in slots 37
                    // to 52.
                    final Metadata _tmpMetadata;
                    _tmpMetadata = _tmpRecordingTracker.getMetadata();
                    if (_tmpMetadata != null) {
                        final CameraInteractions _tmpCameraInteractions;
                        _tmpCameraInteractions = _tmpMetadata.getCameraInteractions();
                        // Only a present CameraInteractions writes real values. Its flags and
                        // counters are primitives and are never bound as NULL on this branch.
                        if (_tmpCameraInteractions != null) {
                            final int _tmp_6;
                            // hasMicMode and hasDrawings take slots 37 and 38 as 0 or 1.
                            _tmp_6 = _tmpCameraInteractions.getHasMicMode() ? 1 : 0;
                            stmt.bindLong(37, _tmp_6);
                            final int _tmp_7;
                            _tmp_7 = _tmpCameraInteractions.getHasDrawings() ? 1 : 0;
                            stmt.bindLong(38, _tmp_7);
                            // gifCount, textCount and stickerCount are bound straight into slots
                            // 39 to 41. A present CameraInteractions therefore always has non-NULL
                            // values there, which is enough for the readers to rebuild it.
                            stmt.bindLong(39, _tmpCameraInteractions.getGifCount());
                            stmt.bindLong(40, _tmpCameraInteractions.getTextCount());
                            stmt.bindLong(41, _tmpCameraInteractions.getStickerCount());
                            final String _tmp_8;
                            // Eight string lists, from stickers through trackPreview, are each
                            // joined into one text value by joinStringList and land in slots 42 to
                            // 49 in this order. A null join result stores NULL, and the readers
                            // split the text back with splitStringList.
                            _tmp_8 = __converters.joinStringList(_tmpCameraInteractions.getStickers());
                            if (_tmp_8 == null) {
                                stmt.bindNull(42);
                            } else {
                                stmt.bindString(42, _tmp_8);
                            }
                            final String _tmp_9;
                            _tmp_9 = __converters.joinStringList(_tmpCameraInteractions.getFilters());
                            if (_tmp_9 == null) {
                                stmt.bindNull(43);
                            } else {
                                stmt.bindString(43, _tmp_9);
                            }
                            final String _tmp_10;
                            _tmp_10 = __converters.joinStringList(_tmpCameraInteractions.getBoards());
                            if (_tmp_10 == null) {
                                stmt.bindNull(44);
                            } else {
                                stmt.bindString(44, _tmp_10);
                            }
                            final String _tmp_11;
                            // frames, lenses, fonts, backdrops and trackPreview follow the same
                            // join pattern as stickers, filters and boards, one column each.
                            _tmp_11 = __converters.joinStringList(_tmpCameraInteractions.getFrames());
                            if (_tmp_11 == null) {
                                stmt.bindNull(45);
                            } else {
                                stmt.bindString(45, _tmp_11);
                            }
                            final String _tmp_12;
                            _tmp_12 = __converters.joinStringList(_tmpCameraInteractions.getLenses());
                            if (_tmp_12 == null) {
                                stmt.bindNull(46);
                            } else {
                                stmt.bindString(46, _tmp_12);
                            }
                            final String _tmp_13;
                            _tmp_13 = __converters.joinStringList(_tmpCameraInteractions.getFonts());
                            if (_tmp_13 == null) {
                                stmt.bindNull(47);
                            } else {
                                stmt.bindString(47, _tmp_13);
                            }
                            final String _tmp_14;
                            _tmp_14 = __converters.joinStringList(_tmpCameraInteractions.getBackdrops());
                            if (_tmp_14 == null) {
                                stmt.bindNull(48);
                            } else {
                                stmt.bindString(48, _tmp_14);
                            }
                            final String _tmp_15;
                            _tmp_15 = __converters.joinStringList(_tmpCameraInteractions.getTrackPreview());
                            if (_tmp_15 == null) {
                                stmt.bindNull(49);
                            } else {
                                stmt.bindString(49, _tmp_15);
                            }
                            // trackAdded is a single string, not a list, so it goes into slot 50
                            // without any converter.
                            if (_tmpCameraInteractions.getTrackAdded() == null) {
                                stmt.bindNull(50);
                            } else {
                                stmt.bindString(50, _tmpCameraInteractions.getTrackAdded());
                            }
                            // trackVolume is a primitive bound into slot 51 with no null test.
                            stmt.bindLong(51, _tmpCameraInteractions.getTrackVolume());
                            // selfieType is the last column, slot 52, and ends the camera group.
                            if (_tmpCameraInteractions.getSelfieType() == null) {
                                stmt.bindNull(52);
                            } else {
                                stmt.bindString(52, _tmpCameraInteractions.getSelfieType());
                            }
                        } else {
                            // A Metadata whose CameraInteractions is null writes sixteen NULLs. On
                            // read it therefore comes back as a null Metadata, not as a Metadata
                            // wrapping null.
                            stmt.bindNull(37);
                            stmt.bindNull(38);
                            stmt.bindNull(39);
                            stmt.bindNull(40);
                            stmt.bindNull(41);
                            stmt.bindNull(42);
                            stmt.bindNull(43);
                            stmt.bindNull(44);
                            stmt.bindNull(45);
                            stmt.bindNull(46);
                            stmt.bindNull(47);
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                            stmt.bindNull(50);
                            stmt.bindNull(51);
                            stmt.bindNull(52);
                        }
                    } else {
                        // A missing Metadata gives the same run of NULLs over slots 37 to 52 as
                        // missing interactions. Slots 25 to 36 still hold the tracker's own
                        // fields, so the tracker itself reads back with null Metadata.
                        stmt.bindNull(37);
                        stmt.bindNull(38);
                        stmt.bindNull(39);
                        stmt.bindNull(40);
                        stmt.bindNull(41);
                        stmt.bindNull(42);
                        stmt.bindNull(43);
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                        stmt.bindNull(46);
                        stmt.bindNull(47);
                        stmt.bindNull(48);
                        stmt.bindNull(49);
                        stmt.bindNull(50);
                        stmt.bindNull(51);
                        stmt.bindNull(52);
                    }
                } else {
                    // With no tracker at all, all 28 slots from 25 to 52 are NULL. The readers map
                    // that pattern back to a null RecordingTracker.
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                }
            }
        };
        // The update adapter is created but never kept or used afterwards.
        new EntityDeletionOrUpdateAdapter<StoredResponseUpload>(__db) {
            // Supplies an UPDATE that rewrites every column of the row whose id matches, the id
            // column included.
            @Override
            public String createQuery() {
                // The SET list mirrors the insert's column order, so slots 1 to 52 mean the same
                // as in the insertion adapter. Slot 53, in the WHERE clause, picks the row. OR
                // ABORT turns a constraint clash into an exception rather than a silent skip.
                return "UPDATE OR ABORT `StoredResponseUploads` SET `id` = ?,`selfieFilePath` = ?,`videoFilePath` = ?,`error` = ?,`isUploaded` = ?,`comment` = ?,`filteredCharacters` = ?,`privateComment` = ?,`details_topicId` = ?,`details_gridId` = ?,`details_parentResponseId` = ?,`details_responseId` = ?,`details_shareToken` = ?,`details_creationDate` = ?,`details_firstName` = ?,`details_lastName` = ?,`details_displayName` = ?,`details_email` = ?,`details_link` = ?,`details_title` = ?,`details_ltiToken` = ?,`details_retakeCount` = ?,`details_active` = ?,`details_selfieUrl` = ?,`stats_gridId` = ?,`stats_topicId` = ?,`stats_responseId` = ?,`stats_retakeCount` = ?,`stats_undoCount` = ?,`stats_videoLength` = ?,`stats_device` = ?,`stats_totalRecordTime` = ?,`stats_segmentCount` = ?,`stats_segmentTimeCount` = ?,`stats_uploadDuration` = ?,`stats_complete` = ?,`stats__metadata_cameraInteractionshasMicMode` = ?,`stats__metadata_cameraInteractionshasDrawings` = ?,`stats__metadata_cameraInteractionsgifCount` = ?,`stats__metadata_cameraInteractionstextCount` = ?,`stats__metadata_cameraInteractionsstickerCount` = ?,`stats__metadata_cameraInteractionsstickers` = ?,`stats__metadata_cameraInteractionsfilters` = ?,`stats__metadata_cameraInteractionsboards` = ?,`stats__metadata_cameraInteractionsframes` = ?,`stats__metadata_cameraInteractionslenses` = ?,`stats__metadata_cameraInteractionsfonts` = ?,`stats__metadata_cameraInteractionsbackdrops` = ?,`stats__metadata_cameraInteractionstrackPreview` = ?,`stats__metadata_cameraInteractionstrackAdded` = ?,`stats__metadata_cameraInteractionstrackVolume` = ?,`stats__metadata_cameraInteractionsselfieType` = ? WHERE `id` = ?";
            }

            // Binding for slots 1 to 52 follows the insertion adapter line for line; only the
            // final key bind is new.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final StoredResponseUpload value) {
                // Slot 1 sets the id column to the entity's current id, so an update with an
                // unchanged id keeps the row's key as it was.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getSelfieFilePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSelfieFilePath());
                }
                if (value.getVideoFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoFilePath());
                }
                if (value.getError() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getError());
                }
                // Uses the same 1/0 boolean encoding as the insert, so one decoder reads rows
                // written by either path.
                final int _tmp;
                _tmp = value.isUploaded() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getComment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getComment());
                }
                final String _tmp_1;
                // filteredCharacters again passes through joinIntList, so this path writes the
                // same text format an insert would.
                _tmp_1 = __converters.joinIntList(value.getFilteredCharacters());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.getPrivateComment() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final ResponseDetails _tmpResponseDetails;
                _tmpResponseDetails = value.getResponseDetails();
                // The details block fills slots 9 to 24 exactly as on insert.
                if (_tmpResponseDetails != null) {
                    if (_tmpResponseDetails.getTopicId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpResponseDetails.getTopicId());
                    }
                    if (_tmpResponseDetails.getGridId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpResponseDetails.getGridId());
                    }
                    if (_tmpResponseDetails.getParentResponseId() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpResponseDetails.getParentResponseId());
                    }
                    if (_tmpResponseDetails.getResponseId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpResponseDetails.getResponseId());
                    }
                    if (_tmpResponseDetails.getShareToken() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpResponseDetails.getShareToken());
                    }
                    final Long _tmp_3;
                    _tmp_3 = __converters.dateToTimestamp(_tmpResponseDetails.getCreationDate());
                    if (_tmp_3 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmp_3);
                    }
                    if (_tmpResponseDetails.getFirstName() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpResponseDetails.getFirstName());
                    }
                    if (_tmpResponseDetails.getLastName() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpResponseDetails.getLastName());
                    }
                    if (_tmpResponseDetails.getDisplayName() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpResponseDetails.getDisplayName());
                    }
                    if (_tmpResponseDetails.getEmail() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpResponseDetails.getEmail());
                    }
                    if (_tmpResponseDetails.getLink() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpResponseDetails.getLink());
                    }
                    if (_tmpResponseDetails.getTitle() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpResponseDetails.getTitle());
                    }
                    if (_tmpResponseDetails.getLtiToken() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpResponseDetails.getLtiToken());
                    }
                    // retakeCount is again bound with no null check. Present details therefore
                    // always leave a non-NULL column behind after an update too.
                    stmt.bindLong(22, _tmpResponseDetails.getRetakeCount());
                    final Integer _tmp_4;
                    // active keeps the same three-way mapping as on insert, with null stored as
                    // NULL.
                    if (_tmpResponseDetails.getActive() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpResponseDetails.getActive() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_4);
                    }
                    if (_tmpResponseDetails.getSelfieUrl() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpResponseDetails.getSelfieUrl());
                    }
                } else {
                    // Null details blank out every details column on this path, so the row would
                    // afterwards read back with a null ResponseDetails.
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                final RecordingTracker _tmpRecordingTracker;
                _tmpRecordingTracker = value.getRecordingStats();
                // The tracker's slots 25 to 52 use the same layout and null handling as the insert
                // binding.
                if (_tmpRecordingTracker != null) {
                    if (_tmpRecordingTracker.getGridId() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpRecordingTracker.getGridId());
                    }
                    if (_tmpRecordingTracker.getTopicId() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpRecordingTracker.getTopicId());
                    }
                    if (_tmpRecordingTracker.getResponseId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpRecordingTracker.getResponseId());
                    }
                    stmt.bindLong(28, _tmpRecordingTracker.getRetakeCount());
                    stmt.bindLong(29, _tmpRecordingTracker.getUndoCount());
                    if (_tmpRecordingTracker.getVideoLength() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpRecordingTracker.getVideoLength());
                    }
                    if (_tmpRecordingTracker.getDevice() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpRecordingTracker.getDevice());
                    }
                    if (_tmpRecordingTracker.getTotalRecordTime() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpRecordingTracker.getTotalRecordTime());
                    }
                    stmt.bindLong(33, _tmpRecordingTracker.getSegmentCount());
                    if (_tmpRecordingTracker.getSegmentTimeCount() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpRecordingTracker.getSegmentTimeCount());
                    }
                    if (_tmpRecordingTracker.getUploadDuration() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpRecordingTracker.getUploadDuration());
                    }
                    final int _tmp_5;
                    _tmp_5 = _tmpRecordingTracker.getComplete() ? 1 : 0;
                    stmt.bindLong(36, _tmp_5);
                    final Metadata _tmpMetadata;
                    // The Metadata and CameraInteractions nesting is handled as on insert, with a
                    // missing level writing NULL into slots 37 to 52.
                    _tmpMetadata = _tmpRecordingTracker.getMetadata();
                    if (_tmpMetadata != null) {
                        final CameraInteractions _tmpCameraInteractions;
                        _tmpCameraInteractions = _tmpMetadata.getCameraInteractions();
                        if (_tmpCameraInteractions != null) {
                            final int _tmp_6;
                            _tmp_6 = _tmpCameraInteractions.getHasMicMode() ? 1 : 0;
                            stmt.bindLong(37, _tmp_6);
                            final int _tmp_7;
                            _tmp_7 = _tmpCameraInteractions.getHasDrawings() ? 1 : 0;
                            stmt.bindLong(38, _tmp_7);
                            stmt.bindLong(39, _tmpCameraInteractions.getGifCount());
                            stmt.bindLong(40, _tmpCameraInteractions.getTextCount());
                            stmt.bindLong(41, _tmpCameraInteractions.getStickerCount());
                            final String _tmp_8;
                            _tmp_8 = __converters.joinStringList(_tmpCameraInteractions.getStickers());
                            if (_tmp_8 == null) {
                                stmt.bindNull(42);
                            } else {
                                stmt.bindString(42, _tmp_8);
                            }
                            final String _tmp_9;
                            _tmp_9 = __converters.joinStringList(_tmpCameraInteractions.getFilters());
                            if (_tmp_9 == null) {
                                stmt.bindNull(43);
                            } else {
                                stmt.bindString(43, _tmp_9);
                            }
                            final String _tmp_10;
                            _tmp_10 = __converters.joinStringList(_tmpCameraInteractions.getBoards());
                            if (_tmp_10 == null) {
                                stmt.bindNull(44);
                            } else {
                                stmt.bindString(44, _tmp_10);
                            }
                            final String _tmp_11;
                            _tmp_11 = __converters.joinStringList(_tmpCameraInteractions.getFrames());
                            if (_tmp_11 == null) {
                                stmt.bindNull(45);
                            } else {
                                stmt.bindString(45, _tmp_11);
                            }
                            final String _tmp_12;
                            _tmp_12 = __converters.joinStringList(_tmpCameraInteractions.getLenses());
                            if (_tmp_12 == null) {
                                stmt.bindNull(46);
                            } else {
                                stmt.bindString(46, _tmp_12);
                            }
                            final String _tmp_13;
                            _tmp_13 = __converters.joinStringList(_tmpCameraInteractions.getFonts());
                            if (_tmp_13 == null) {
                                stmt.bindNull(47);
                            } else {
                                stmt.bindString(47, _tmp_13);
                            }
                            final String _tmp_14;
                            _tmp_14 = __converters.joinStringList(_tmpCameraInteractions.getBackdrops());
                            if (_tmp_14 == null) {
                                stmt.bindNull(48);
                            } else {
                                stmt.bindString(48, _tmp_14);
                            }
                            final String _tmp_15;
                            _tmp_15 = __converters.joinStringList(_tmpCameraInteractions.getTrackPreview());
                            if (_tmp_15 == null) {
                                stmt.bindNull(49);
                            } else {
                                stmt.bindString(49, _tmp_15);
                            }
                            if (_tmpCameraInteractions.getTrackAdded() == null) {
                                stmt.bindNull(50);
                            } else {
                                stmt.bindString(50, _tmpCameraInteractions.getTrackAdded());
                            }
                            stmt.bindLong(51, _tmpCameraInteractions.getTrackVolume());
                            if (_tmpCameraInteractions.getSelfieType() == null) {
                                stmt.bindNull(52);
                            } else {
                                stmt.bindString(52, _tmpCameraInteractions.getSelfieType());
                            }
                        } else {
                            stmt.bindNull(37);
                            stmt.bindNull(38);
                            stmt.bindNull(39);
                            stmt.bindNull(40);
                            stmt.bindNull(41);
                            stmt.bindNull(42);
                            stmt.bindNull(43);
                            stmt.bindNull(44);
                            stmt.bindNull(45);
                            stmt.bindNull(46);
                            stmt.bindNull(47);
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                            stmt.bindNull(50);
                            stmt.bindNull(51);
                            stmt.bindNull(52);
                        }
                    } else {
                        stmt.bindNull(37);
                        stmt.bindNull(38);
                        stmt.bindNull(39);
                        stmt.bindNull(40);
                        stmt.bindNull(41);
                        stmt.bindNull(42);
                        stmt.bindNull(43);
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                        stmt.bindNull(46);
                        stmt.bindNull(47);
                        stmt.bindNull(48);
                        stmt.bindNull(49);
                        stmt.bindNull(50);
                        stmt.bindNull(51);
                        stmt.bindNull(52);
                    }
                } else {
                    // Clearing the tracker on this path writes NULL into all 28 stats columns.
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                }
                // Slot 53 is the WHERE id = ? key, taken from the same getter as slot 1. A null id
                // binds NULL there, and because id = NULL is never true in SQL, no row would
                // match.
                if (value.getId() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindLong(53, value.getId());
                }
            }
        };
        // Touches only the error and filteredCharacters columns. Its slots are error,
        // filteredCharacters and id, in that order.
        this.__preparedStmtOfUpdateErrorAndFilters = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE StoredResponseUploads SET error = ?, filteredCharacters = ? WHERE id = ?";
            }
        };
        // The slot order is isUploaded, details_responseId, details_active, details_selfieUrl and
        // then id; updateUploadState binds them in that sequence.
        this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE StoredResponseUploads SET isUploaded = ?, details_responseId = ?, details_active = ?, details_selfieUrl = ? WHERE id = ?";
            }
        };
        // A single-parameter delete keyed on id.
        this.__preparedStmtOfDeleteUpload = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM StoredResponseUploads WHERE id = ?";
            }
        };
    }

    /**
     * Reports no extra type converters to Room, because the Converters instance is created
     * directly as a field of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one upload in its own transaction and returns the rowid SQLite reports. If binding
     * or the INSERT OR ABORT throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back. The exception then reaches the caller with nothing written.
     */
    @Override
    public long insertUpload(final StoredResponseUpload upload) {
        // Room's guard against running this blocking call inside a suspending, coroutine-based
        // transaction; it throws if called from one.
        __db.assertNotSuspendingTransaction();
        // The transaction opens before the adapter acquires its statement. If the caller already
        // holds a transaction, this one nests inside it and only the outermost end commits.
        __db.beginTransaction();
        try {
            // Binding runs inside insertAndReturnId, so any exception thrown by a getter or
            // converter during bind also lands inside this try.
            long _result = __insertionAdapterOfStoredResponseUpload.insertAndReturnId(upload);
            // Marking success before returning is what lets endTransaction commit. Returning
            // without this call would roll the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and on failure alike, committing or rolling back depending on
            // whether setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    /**
     * Overwrites error and filteredCharacters for one row. chars is stored as given, with no
     * joinIntList call, yet every reader parses that column with parseIntList. Callers must
     * therefore pass text in the format that converter reads. A null for either value clears that
     * column to NULL.
     */
    @Override
    public void updateErrorAndFilters(final Long uploadId, final String error,
                                      final String chars) {
        // Checked before the statement is acquired, so a rejected call never holds the shared
        // statement.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It is handed back in the finally block below,
        // after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorAndFilters.acquire();
        // _argIndex walks the placeholders in SQL order: 1 is error, 2 is filteredCharacters and 3
        // is id.
        int _argIndex = 1;
        if (error == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, error);
        }
        _argIndex = 2;
        // A null chars writes NULL, which the readers then pass to parseIntList as null.
        if (chars == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, chars);
        }
        _argIndex = 3;
        // A null uploadId binds NULL in the WHERE clause. Since id = NULL matches no row, the call
        // then changes nothing.
        if (uploadId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uploadId);
        }
        // Parameters are bound before the transaction starts; only the execution itself runs
        // inside it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows, which is discarded here. An
            // id with no row is therefore not reported to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, on every path. Without the release, Room would
            // compile a new statement for each later call instead of reusing this one.
            __preparedStmtOfUpdateErrorAndFilters.release(_stmt);
        }
    }

    /**
     * Records the result of an upload in one statement: the uploaded flag plus three embedded
     * details columns, leaving the other details columns as they were. Example: if the row was
     * stored with null ResponseDetails, writing a responseId breaks the all-NULL pattern. Later
     * reads then build a ResponseDetails with that responseId, with active set and with
     * retakeCount read as 0 from its NULL cell.
     */
    @Override
    public void updateUploadState(final Long uploadId, final String responseId,
                                  final boolean isUploaded, final boolean active, final String selfieUrl) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
        int _argIndex = 1;
        final int _tmp;
        // isUploaded is a primitive, bound as 1 or 0 into slot 1.
        _tmp = isUploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null responseId clears details_responseId to NULL rather than keeping the old value.
        if (responseId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, responseId);
        }
        _argIndex = 3;
        final int _tmp_1;
        // active arrives here as a primitive, so details_active always becomes 0 or 1. This method
        // can never put that column back to NULL.
        _tmp_1 = active ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        // A null selfieUrl likewise overwrites any stored URL with NULL.
        if (selfieUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, selfieUrl);
        }
        _argIndex = 5;
        // As in the other updates, a null uploadId matches no row.
        if (uploadId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uploadId);
        }
        // The same bind-then-transaction order as updateErrorAndFilters, so only the UPDATE itself
        // is transactional.
        __db.beginTransaction();
        try {
            // The affected-row count is ignored, so an unknown id leaves the table unchanged
            // without any error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handing the statement back in finally keeps it reusable even when the update throws.
            __preparedStmtOfUpdateUploadState.release(_stmt);
        }
    }

    /**
     * Deletes the row with the given id in its own transaction. An id with no row deletes nothing
     * and raises no error.
     */
    @Override
    public void deleteUpload(final Long uploadId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpload.acquire();
        int _argIndex = 1;
        // A null id binds NULL and, since id = NULL is never true, removes nothing.
        if (uploadId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uploadId);
        }
        __db.beginTransaction();
        try {
            // Once this commits, Room's table tracking marks StoredResponseUploads as changed. Any
            // Flowable from findUploadById then re-runs its query, finds no row and emits nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is returned to Room whether or not the delete succeeded.
            __preparedStmtOfDeleteUpload.release(_stmt);
        }
    }

    /**
     * Returns a Single that, each time it is subscribed, reads every row of StoredResponseUploads
     * and decodes each one into a StoredResponseUpload. Each subscription yields one snapshot, and
     * later table changes are not pushed to it. An empty table gives an empty list, not an error.
     */
    @Override
    public Single<List<StoredResponseUpload>> observeAllUploads() {
        // Borrows a pooled query object for SQL with zero arguments. It goes back to the pool only
        // in finalize below, so the same object serves every subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StoredResponseUploads", 0);
        // createSingle adds no scheduler of its own, so the query runs on whichever thread
        // subscribes. Room rejects main-thread queries unless the database was built to allow
        // them.
        return RxRoom.createSingle(new Callable<List<StoredResponseUpload>>() {
            @Override
            public List<StoredResponseUpload> call() throws Exception {
                // Opens the cursor without copying it into memory (the false flag) and without a
                // cancellation signal. The finally block below closes it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before the row loop. A column
                    // missing from the table makes getColumnIndexOrThrow throw, which fails the
                    // Single.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelfieFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieFilePath");
                    final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFilePath");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfFilteredCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "filteredCharacters");
                    final int _cursorIndexOfPrivateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "privateComment");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_topicId");
                    final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_gridId");
                    final int _cursorIndexOfParentResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_parentResponseId");
                    final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_responseId");
                    final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shareToken");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "details_creationDate");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_lastName");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_displayName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_email");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "details_link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "details_title");
                    final int _cursorIndexOfLtiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_ltiToken");
                    final int _cursorIndexOfRetakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_retakeCount");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "details_active");
                    final int _cursorIndexOfSelfieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_selfieUrl");
                    final int _cursorIndexOfGridId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_gridId");
                    final int _cursorIndexOfTopicId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_topicId");
                    final int _cursorIndexOfResponseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_responseId");
                    final int _cursorIndexOfRetakeCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_retakeCount");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_undoCount");
                    final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_videoLength");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_device");
                    final int _cursorIndexOfTotalRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_totalRecordTime");
                    final int _cursorIndexOfSegmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentCount");
                    final int _cursorIndexOfSegmentTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentTimeCount");
                    final int _cursorIndexOfUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_uploadDuration");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_complete");
                    final int _cursorIndexOfHasMicMode = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasMicMode");
                    final int _cursorIndexOfHasDrawings = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasDrawings");
                    final int _cursorIndexOfGifCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsgifCount");
                    final int _cursorIndexOfTextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstextCount");
                    final int _cursorIndexOfStickerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickerCount");
                    final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickers");
                    final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfilters");
                    final int _cursorIndexOfBoards = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsboards");
                    final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsframes");
                    final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionslenses");
                    final int _cursorIndexOfFonts = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfonts");
                    final int _cursorIndexOfBackdrops = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsbackdrops");
                    final int _cursorIndexOfTrackPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackPreview");
                    final int _cursorIndexOfTrackAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackAdded");
                    final int _cursorIndexOfTrackVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackVolume");
                    final int _cursorIndexOfSelfieType = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsselfieType");
                    // The list is sized up front from the cursor's row count, so the loop below
                    // adds exactly that many entries.
                    final List<StoredResponseUpload> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so the body runs once per row and
                    // never runs on an empty result.
                    while (_cursor.moveToNext()) {
                        final Long _tmpId;
                        // The id is nullable in this mapping: NULL gives a null Long, otherwise
                        // getLong reads the value.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        // File paths, error and comment each read NULL as null and any other value
                        // as the stored string.
                        final String _tmpSelfieFilePath;
                        if (_cursor.isNull(_cursorIndexOfSelfieFilePath)) {
                            _tmpSelfieFilePath = null;
                        } else {
                            _tmpSelfieFilePath = _cursor.getString(_cursorIndexOfSelfieFilePath);
                        }
                        final String _tmpVideoFilePath;
                        if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                            _tmpVideoFilePath = null;
                        } else {
                            _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                        }
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        // Booleans come back from their 0/1 integers, with any non-zero value read
                        // as true. Android's SQLite cursor returns 0 from getInt on a NULL cell,
                        // so a NULL here reads as false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        // filteredCharacters is first read as raw text, null when the column is
                        // NULL.
                        final List<Integer> _tmpFilteredCharacters;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFilteredCharacters)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFilteredCharacters);
                        }
                        // parseIntList receives that raw text or null and decides what list, if
                        // any, to produce.
                        _tmpFilteredCharacters = __converters.parseIntList(_tmp_1);
                        final boolean _tmpPrivateComment;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPrivateComment);
                        _tmpPrivateComment = _tmp_2 != 0;
                        final ResponseDetails _tmpResponseDetails;
                        // ResponseDetails is null only when all sixteen details columns are NULL.
                        // Inserts always write retakeCount for present details, so any stored
                        // details object passes this test. A row written with null details is all
                        // NULL and gives null here.
                        if (_cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfGridId) && _cursor.isNull(_cursorIndexOfParentResponseId) && _cursor.isNull(_cursorIndexOfResponseId) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLtiToken) && _cursor.isNull(_cursorIndexOfRetakeCount) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfSelfieUrl)) {
                            _tmpResponseDetails = null;
                        } else {
                            final String _tmpTopicId;
                            if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                _tmpTopicId = null;
                            } else {
                                _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                            }
                            final String _tmpGridId;
                            if (_cursor.isNull(_cursorIndexOfGridId)) {
                                _tmpGridId = null;
                            } else {
                                _tmpGridId = _cursor.getString(_cursorIndexOfGridId);
                            }
                            final String _tmpParentResponseId;
                            if (_cursor.isNull(_cursorIndexOfParentResponseId)) {
                                _tmpParentResponseId = null;
                            } else {
                                _tmpParentResponseId = _cursor.getString(_cursorIndexOfParentResponseId);
                            }
                            final String _tmpResponseId;
                            if (_cursor.isNull(_cursorIndexOfResponseId)) {
                                _tmpResponseId = null;
                            } else {
                                _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
                            }
                            final String _tmpShareToken;
                            if (_cursor.isNull(_cursorIndexOfShareToken)) {
                                _tmpShareToken = null;
                            } else {
                                _tmpShareToken = _cursor.getString(_cursorIndexOfShareToken);
                            }
                            // The creation date comes back as a nullable Long first, null when the
                            // column is NULL.
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
                            }
                            final Date _tmpCreationDate;
                            // timestampToDate turns that Long, or null, back into a Date.
                            _tmpCreationDate = __converters.timestampToDate(_tmp_3);
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpLtiToken;
                            if (_cursor.isNull(_cursorIndexOfLtiToken)) {
                                _tmpLtiToken = null;
                            } else {
                                _tmpLtiToken = _cursor.getString(_cursorIndexOfLtiToken);
                            }
                            final int _tmpRetakeCount;
                            // retakeCount is read with getInt and no NULL test. A NULL cell, which
                            // can occur after updateUploadState fills other details columns of a
                            // row stored without details, reads as 0.
                            _tmpRetakeCount = _cursor.getInt(_cursorIndexOfRetakeCount);
                            final Boolean _tmpActive;
                            final Integer _tmp_4;
                            // active keeps its three states: NULL gives null, 0 gives FALSE and
                            // any other value gives TRUE.
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            if (_tmp_4 == null) {
                                _tmpActive = null;
                            } else {
                                _tmpActive = _tmp_4 != 0;
                            }
                            final String _tmpSelfieUrl;
                            if (_cursor.isNull(_cursorIndexOfSelfieUrl)) {
                                _tmpSelfieUrl = null;
                            } else {
                                _tmpSelfieUrl = _cursor.getString(_cursorIndexOfSelfieUrl);
                            }
                            // The argument order must match ResponseDetails' constructor. Swapping
                            // two String fields would still compile but would silently exchange
                            // their values.
                            _tmpResponseDetails = new ResponseDetails(_tmpTopicId, _tmpGridId, _tmpParentResponseId, _tmpResponseId, _tmpShareToken, _tmpCreationDate, _tmpFirstName, _tmpLastName, _tmpDisplayName, _tmpEmail, _tmpLink, _tmpTitle, _tmpLtiToken, _tmpRetakeCount, _tmpActive, _tmpSelfieUrl);
                        }
                        final RecordingTracker _tmpRecordingTracker;
                        // The tracker is null only when all 28 stats columns, the nested camera
                        // ones included, are NULL. A row with stats_retakeCount set but every
                        // camera column NULL still builds a tracker, and its Metadata is then
                        // null.
                        if (_cursor.isNull(_cursorIndexOfGridId_1) && _cursor.isNull(_cursorIndexOfTopicId_1) && _cursor.isNull(_cursorIndexOfResponseId_1) && _cursor.isNull(_cursorIndexOfRetakeCount_1) && _cursor.isNull(_cursorIndexOfUndoCount) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfDevice) && _cursor.isNull(_cursorIndexOfTotalRecordTime) && _cursor.isNull(_cursorIndexOfSegmentCount) && _cursor.isNull(_cursorIndexOfSegmentTimeCount) && _cursor.isNull(_cursorIndexOfUploadDuration) && _cursor.isNull(_cursorIndexOfComplete) && _cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                            _tmpRecordingTracker = null;
                        } else {
                            // The stats identifiers are read from their own stats_ columns,
                            // separate from the details identifiers decoded above.
                            final String _tmpGridId_1;
                            if (_cursor.isNull(_cursorIndexOfGridId_1)) {
                                _tmpGridId_1 = null;
                            } else {
                                _tmpGridId_1 = _cursor.getString(_cursorIndexOfGridId_1);
                            }
                            final String _tmpTopicId_1;
                            if (_cursor.isNull(_cursorIndexOfTopicId_1)) {
                                _tmpTopicId_1 = null;
                            } else {
                                _tmpTopicId_1 = _cursor.getString(_cursorIndexOfTopicId_1);
                            }
                            final String _tmpResponseId_1;
                            if (_cursor.isNull(_cursorIndexOfResponseId_1)) {
                                _tmpResponseId_1 = null;
                            } else {
                                _tmpResponseId_1 = _cursor.getString(_cursorIndexOfResponseId_1);
                            }
                            final int _tmpRetakeCount_1;
                            // retakeCount and undoCount are primitives, so a NULL in either cell
                            // reads as 0.
                            _tmpRetakeCount_1 = _cursor.getInt(_cursorIndexOfRetakeCount_1);
                            final int _tmpUndoCount;
                            _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                            final String _tmpVideoLength;
                            // videoLength, device and totalRecordTime come back as the stored
                            // strings, with no parsing.
                            if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                                _tmpVideoLength = null;
                            } else {
                                _tmpVideoLength = _cursor.getString(_cursorIndexOfVideoLength);
                            }
                            final String _tmpDevice;
                            if (_cursor.isNull(_cursorIndexOfDevice)) {
                                _tmpDevice = null;
                            } else {
                                _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                            }
                            final String _tmpTotalRecordTime;
                            if (_cursor.isNull(_cursorIndexOfTotalRecordTime)) {
                                _tmpTotalRecordTime = null;
                            } else {
                                _tmpTotalRecordTime = _cursor.getString(_cursorIndexOfTotalRecordTime);
                            }
                            final int _tmpSegmentCount;
                            // segmentCount reads NULL as 0, like the other primitive counters.
                            _tmpSegmentCount = _cursor.getInt(_cursorIndexOfSegmentCount);
                            final String _tmpSegmentTimeCount;
                            if (_cursor.isNull(_cursorIndexOfSegmentTimeCount)) {
                                _tmpSegmentTimeCount = null;
                            } else {
                                _tmpSegmentTimeCount = _cursor.getString(_cursorIndexOfSegmentTimeCount);
                            }
                            final String _tmpUploadDuration;
                            if (_cursor.isNull(_cursorIndexOfUploadDuration)) {
                                _tmpUploadDuration = null;
                            } else {
                                _tmpUploadDuration = _cursor.getString(_cursorIndexOfUploadDuration);
                            }
                            final boolean _tmpComplete;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfComplete);
                            // complete follows the non-zero-is-true rule.
                            _tmpComplete = _tmp_5 != 0;
                            final Metadata _tmpMetadata;
                            // Metadata is null when all sixteen camera columns are NULL. The inner
                            // test below checks the same sixteen columns, so a Metadata built here
                            // always holds a non-null CameraInteractions.
                            if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                _tmpMetadata = null;
                            } else {
                                final CameraInteractions _tmpCameraInteractions;
                                if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                    _tmpCameraInteractions = null;
                                } else {
                                    final boolean _tmpHasMicMode;
                                    final int _tmp_6;
                                    // Flags and counters are read with getInt. NULL cells in a
                                    // partly filled camera group therefore become false or 0.
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasMicMode);
                                    _tmpHasMicMode = _tmp_6 != 0;
                                    final boolean _tmpHasDrawings;
                                    final int _tmp_7;
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfHasDrawings);
                                    _tmpHasDrawings = _tmp_7 != 0;
                                    final int _tmpGifCount;
                                    _tmpGifCount = _cursor.getInt(_cursorIndexOfGifCount);
                                    final int _tmpTextCount;
                                    _tmpTextCount = _cursor.getInt(_cursorIndexOfTextCount);
                                    final int _tmpStickerCount;
                                    _tmpStickerCount = _cursor.getInt(_cursorIndexOfStickerCount);
                                    final List<String> _tmpStickers;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfStickers)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfStickers);
                                    }
                                    // Each stored list goes through splitStringList, which
                                    // receives null for a NULL column and otherwise rebuilds the
                                    // list from the joined text.
                                    _tmpStickers = __converters.splitStringList(_tmp_8);
                                    final List<String> _tmpFilters;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfFilters)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfFilters);
                                    }
                                    // filters, boards, frames, lenses, fonts, backdrops and
                                    // trackPreview repeat the same read-then-split steps, one
                                    // column each, in column order.
                                    _tmpFilters = __converters.splitStringList(_tmp_9);
                                    final List<String> _tmpBoards;
                                    final String _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfBoards)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getString(_cursorIndexOfBoards);
                                    }
                                    _tmpBoards = __converters.splitStringList(_tmp_10);
                                    final List<String> _tmpFrames;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfFrames)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfFrames);
                                    }
                                    _tmpFrames = __converters.splitStringList(_tmp_11);
                                    final List<String> _tmpLenses;
                                    final String _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfLenses)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getString(_cursorIndexOfLenses);
                                    }
                                    _tmpLenses = __converters.splitStringList(_tmp_12);
                                    final List<String> _tmpFonts;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfFonts)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfFonts);
                                    }
                                    _tmpFonts = __converters.splitStringList(_tmp_13);
                                    final List<String> _tmpBackdrops;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfBackdrops)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfBackdrops);
                                    }
                                    _tmpBackdrops = __converters.splitStringList(_tmp_14);
                                    final List<String> _tmpTrackPreview;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfTrackPreview)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfTrackPreview);
                                    }
                                    _tmpTrackPreview = __converters.splitStringList(_tmp_15);
                                    final String _tmpTrackAdded;
                                    if (_cursor.isNull(_cursorIndexOfTrackAdded)) {
                                        _tmpTrackAdded = null;
                                    } else {
                                        // trackAdded stays a plain string with no converter,
                                        // mirroring how it was bound.
                                        _tmpTrackAdded = _cursor.getString(_cursorIndexOfTrackAdded);
                                    }
                                    final int _tmpTrackVolume;
                                    // trackVolume is a primitive read with no NULL check, so NULL
                                    // reads as 0.
                                    _tmpTrackVolume = _cursor.getInt(_cursorIndexOfTrackVolume);
                                    final String _tmpSelfieType;
                                    if (_cursor.isNull(_cursorIndexOfSelfieType)) {
                                        _tmpSelfieType = null;
                                    } else {
                                        _tmpSelfieType = _cursor.getString(_cursorIndexOfSelfieType);
                                    }
                                    // The constructor arguments follow columns 37 to 52 in order.
                                    // Keep them aligned with the bind order in the adapters when
                                    // fields change.
                                    _tmpCameraInteractions = new CameraInteractions(_tmpHasMicMode, _tmpHasDrawings, _tmpGifCount, _tmpTextCount, _tmpStickerCount, _tmpStickers, _tmpFilters, _tmpBoards, _tmpFrames, _tmpLenses, _tmpFonts, _tmpBackdrops, _tmpTrackPreview, _tmpTrackAdded, _tmpTrackVolume, _tmpSelfieType);
                                }
                                // Metadata only wraps the interactions object rebuilt above.
                                _tmpMetadata = new Metadata(_tmpCameraInteractions);
                            }
                            // Assembled from the tracker's twelve own fields plus the Metadata.
                            // Any of them may have come from NULL cells as 0, false or null.
                            _tmpRecordingTracker = new RecordingTracker(_tmpGridId_1, _tmpTopicId_1, _tmpResponseId_1, _tmpRetakeCount_1, _tmpUndoCount, _tmpVideoLength, _tmpDevice, _tmpTotalRecordTime, _tmpSegmentCount, _tmpSegmentTimeCount, _tmpUploadDuration, _tmpComplete, _tmpMetadata);
                        }
                        // The constructor order here differs from the column order: details and
                        // tracker come before error, isUploaded, comment, filteredCharacters and
                        // privateComment.
                        _result.add(new StoredResponseUpload(_tmpId, _tmpSelfieFilePath, _tmpVideoFilePath, _tmpResponseDetails, _tmpRecordingTracker, _tmpError, _tmpIsUploaded, _tmpComment, _tmpFilteredCharacters, _tmpPrivateComment));
                    }
                    // Rows are added in cursor order. The query has no ORDER BY, so SQLite does
                    // not promise any particular order.
                    return _result;
                } finally {
                    // Closed even if decoding throws, for example when a converter fails on stored
                    // text it cannot read.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query object goes back to Room's pool only when this Callable is
                // garbage-collected. It therefore stays reserved for as long as the Single can
                // still be subscribed.
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single that loads the row with the given id when subscribed, decoding it the same
     * way as observeAllUploads. When no row matches, it fails with EmptyResultSetException instead
     * of emitting null, which a Single cannot carry.
     */
    @Override
    public Single<StoredResponseUpload> observeUploadById(final long id) {
        // LIMIT 1 stops at the first matching row. The query object is taken from the pool sized
        // for one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StoredResponseUploads WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        // The id is bound now, when the method is called, so every later subscription reloads that
        // same id.
        _statement.bindLong(_argIndex, id);
        // As with the list query, no scheduler is attached here, so the subscriber decides which
        // thread runs the read.
        return RxRoom.createSingle(new Callable<StoredResponseUpload>() {
            @Override
            public StoredResponseUpload call() throws Exception {
                // Uses the same cursor options as the list query: no copy and no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name once per call, exactly as in
                    // observeAllUploads.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelfieFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieFilePath");
                    final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFilePath");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfFilteredCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "filteredCharacters");
                    final int _cursorIndexOfPrivateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "privateComment");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_topicId");
                    final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_gridId");
                    final int _cursorIndexOfParentResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_parentResponseId");
                    final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_responseId");
                    final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shareToken");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "details_creationDate");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_lastName");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_displayName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_email");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "details_link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "details_title");
                    final int _cursorIndexOfLtiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_ltiToken");
                    final int _cursorIndexOfRetakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_retakeCount");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "details_active");
                    final int _cursorIndexOfSelfieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_selfieUrl");
                    final int _cursorIndexOfGridId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_gridId");
                    final int _cursorIndexOfTopicId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_topicId");
                    final int _cursorIndexOfResponseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_responseId");
                    final int _cursorIndexOfRetakeCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_retakeCount");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_undoCount");
                    final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_videoLength");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_device");
                    final int _cursorIndexOfTotalRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_totalRecordTime");
                    final int _cursorIndexOfSegmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentCount");
                    final int _cursorIndexOfSegmentTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentTimeCount");
                    final int _cursorIndexOfUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_uploadDuration");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_complete");
                    final int _cursorIndexOfHasMicMode = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasMicMode");
                    final int _cursorIndexOfHasDrawings = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasDrawings");
                    final int _cursorIndexOfGifCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsgifCount");
                    final int _cursorIndexOfTextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstextCount");
                    final int _cursorIndexOfStickerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickerCount");
                    final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickers");
                    final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfilters");
                    final int _cursorIndexOfBoards = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsboards");
                    final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsframes");
                    final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionslenses");
                    final int _cursorIndexOfFonts = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfonts");
                    final int _cursorIndexOfBackdrops = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsbackdrops");
                    final int _cursorIndexOfTrackPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackPreview");
                    final int _cursorIndexOfTrackAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackAdded");
                    final int _cursorIndexOfTrackVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackVolume");
                    final int _cursorIndexOfSelfieType = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsselfieType");
                    final StoredResponseUpload _result;
                    // moveToFirst is false on an empty result. That leads to the null branch and
                    // then to the exception below.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpSelfieFilePath;
                        if (_cursor.isNull(_cursorIndexOfSelfieFilePath)) {
                            _tmpSelfieFilePath = null;
                        } else {
                            _tmpSelfieFilePath = _cursor.getString(_cursorIndexOfSelfieFilePath);
                        }
                        final String _tmpVideoFilePath;
                        if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                            _tmpVideoFilePath = null;
                        } else {
                            _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                        }
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        final List<Integer> _tmpFilteredCharacters;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFilteredCharacters)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFilteredCharacters);
                        }
                        // The same parseIntList step as the list reader, fed null when the column
                        // is NULL.
                        _tmpFilteredCharacters = __converters.parseIntList(_tmp_1);
                        final boolean _tmpPrivateComment;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPrivateComment);
                        _tmpPrivateComment = _tmp_2 != 0;
                        final ResponseDetails _tmpResponseDetails;
                        // Same all-NULL rule as the list reader: sixteen NULL details columns give
                        // a null ResponseDetails.
                        if (_cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfGridId) && _cursor.isNull(_cursorIndexOfParentResponseId) && _cursor.isNull(_cursorIndexOfResponseId) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLtiToken) && _cursor.isNull(_cursorIndexOfRetakeCount) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfSelfieUrl)) {
                            _tmpResponseDetails = null;
                        } else {
                            final String _tmpTopicId;
                            if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                _tmpTopicId = null;
                            } else {
                                _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                            }
                            final String _tmpGridId;
                            if (_cursor.isNull(_cursorIndexOfGridId)) {
                                _tmpGridId = null;
                            } else {
                                _tmpGridId = _cursor.getString(_cursorIndexOfGridId);
                            }
                            final String _tmpParentResponseId;
                            if (_cursor.isNull(_cursorIndexOfParentResponseId)) {
                                _tmpParentResponseId = null;
                            } else {
                                _tmpParentResponseId = _cursor.getString(_cursorIndexOfParentResponseId);
                            }
                            final String _tmpResponseId;
                            if (_cursor.isNull(_cursorIndexOfResponseId)) {
                                _tmpResponseId = null;
                            } else {
                                _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
                            }
                            final String _tmpShareToken;
                            if (_cursor.isNull(_cursorIndexOfShareToken)) {
                                _tmpShareToken = null;
                            } else {
                                _tmpShareToken = _cursor.getString(_cursorIndexOfShareToken);
                            }
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
                            }
                            final Date _tmpCreationDate;
                            _tmpCreationDate = __converters.timestampToDate(_tmp_3);
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpLtiToken;
                            if (_cursor.isNull(_cursorIndexOfLtiToken)) {
                                _tmpLtiToken = null;
                            } else {
                                _tmpLtiToken = _cursor.getString(_cursorIndexOfLtiToken);
                            }
                            final int _tmpRetakeCount;
                            // retakeCount reads as 0 from a NULL cell, as in the list reader.
                            _tmpRetakeCount = _cursor.getInt(_cursorIndexOfRetakeCount);
                            final Boolean _tmpActive;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                // Tri-state active again: NULL is null, 0 is FALSE and any other
                                // value is TRUE.
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            if (_tmp_4 == null) {
                                _tmpActive = null;
                            } else {
                                _tmpActive = _tmp_4 != 0;
                            }
                            final String _tmpSelfieUrl;
                            if (_cursor.isNull(_cursorIndexOfSelfieUrl)) {
                                _tmpSelfieUrl = null;
                            } else {
                                _tmpSelfieUrl = _cursor.getString(_cursorIndexOfSelfieUrl);
                            }
                            _tmpResponseDetails = new ResponseDetails(_tmpTopicId, _tmpGridId, _tmpParentResponseId, _tmpResponseId, _tmpShareToken, _tmpCreationDate, _tmpFirstName, _tmpLastName, _tmpDisplayName, _tmpEmail, _tmpLink, _tmpTitle, _tmpLtiToken, _tmpRetakeCount, _tmpActive, _tmpSelfieUrl);
                        }
                        final RecordingTracker _tmpRecordingTracker;
                        // The recording tracker is rebuilt only if at least one stats or camera
                        // column holds a value.
                        if (_cursor.isNull(_cursorIndexOfGridId_1) && _cursor.isNull(_cursorIndexOfTopicId_1) && _cursor.isNull(_cursorIndexOfResponseId_1) && _cursor.isNull(_cursorIndexOfRetakeCount_1) && _cursor.isNull(_cursorIndexOfUndoCount) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfDevice) && _cursor.isNull(_cursorIndexOfTotalRecordTime) && _cursor.isNull(_cursorIndexOfSegmentCount) && _cursor.isNull(_cursorIndexOfSegmentTimeCount) && _cursor.isNull(_cursorIndexOfUploadDuration) && _cursor.isNull(_cursorIndexOfComplete) && _cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                            _tmpRecordingTracker = null;
                        } else {
                            final String _tmpGridId_1;
                            if (_cursor.isNull(_cursorIndexOfGridId_1)) {
                                _tmpGridId_1 = null;
                            } else {
                                _tmpGridId_1 = _cursor.getString(_cursorIndexOfGridId_1);
                            }
                            final String _tmpTopicId_1;
                            if (_cursor.isNull(_cursorIndexOfTopicId_1)) {
                                _tmpTopicId_1 = null;
                            } else {
                                _tmpTopicId_1 = _cursor.getString(_cursorIndexOfTopicId_1);
                            }
                            final String _tmpResponseId_1;
                            if (_cursor.isNull(_cursorIndexOfResponseId_1)) {
                                _tmpResponseId_1 = null;
                            } else {
                                _tmpResponseId_1 = _cursor.getString(_cursorIndexOfResponseId_1);
                            }
                            final int _tmpRetakeCount_1;
                            _tmpRetakeCount_1 = _cursor.getInt(_cursorIndexOfRetakeCount_1);
                            final int _tmpUndoCount;
                            _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                            final String _tmpVideoLength;
                            if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                                _tmpVideoLength = null;
                            } else {
                                _tmpVideoLength = _cursor.getString(_cursorIndexOfVideoLength);
                            }
                            final String _tmpDevice;
                            if (_cursor.isNull(_cursorIndexOfDevice)) {
                                _tmpDevice = null;
                            } else {
                                _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                            }
                            final String _tmpTotalRecordTime;
                            if (_cursor.isNull(_cursorIndexOfTotalRecordTime)) {
                                _tmpTotalRecordTime = null;
                            } else {
                                _tmpTotalRecordTime = _cursor.getString(_cursorIndexOfTotalRecordTime);
                            }
                            final int _tmpSegmentCount;
                            _tmpSegmentCount = _cursor.getInt(_cursorIndexOfSegmentCount);
                            final String _tmpSegmentTimeCount;
                            if (_cursor.isNull(_cursorIndexOfSegmentTimeCount)) {
                                _tmpSegmentTimeCount = null;
                            } else {
                                _tmpSegmentTimeCount = _cursor.getString(_cursorIndexOfSegmentTimeCount);
                            }
                            final String _tmpUploadDuration;
                            if (_cursor.isNull(_cursorIndexOfUploadDuration)) {
                                _tmpUploadDuration = null;
                            } else {
                                _tmpUploadDuration = _cursor.getString(_cursorIndexOfUploadDuration);
                            }
                            final boolean _tmpComplete;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfComplete);
                            _tmpComplete = _tmp_5 != 0;
                            final Metadata _tmpMetadata;
                            // A NULL run across all camera columns gives null Metadata, matching
                            // how the writers store a missing Metadata or missing interactions.
                            if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                _tmpMetadata = null;
                            } else {
                                final CameraInteractions _tmpCameraInteractions;
                                if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                    _tmpCameraInteractions = null;
                                } else {
                                    final boolean _tmpHasMicMode;
                                    final int _tmp_6;
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasMicMode);
                                    _tmpHasMicMode = _tmp_6 != 0;
                                    final boolean _tmpHasDrawings;
                                    final int _tmp_7;
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfHasDrawings);
                                    _tmpHasDrawings = _tmp_7 != 0;
                                    final int _tmpGifCount;
                                    _tmpGifCount = _cursor.getInt(_cursorIndexOfGifCount);
                                    final int _tmpTextCount;
                                    _tmpTextCount = _cursor.getInt(_cursorIndexOfTextCount);
                                    final int _tmpStickerCount;
                                    _tmpStickerCount = _cursor.getInt(_cursorIndexOfStickerCount);
                                    final List<String> _tmpStickers;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfStickers)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfStickers);
                                    }
                                    // Camera lists are split back with splitStringList, one column
                                    // at a time, just as in the list reader.
                                    _tmpStickers = __converters.splitStringList(_tmp_8);
                                    final List<String> _tmpFilters;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfFilters)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfFilters);
                                    }
                                    _tmpFilters = __converters.splitStringList(_tmp_9);
                                    final List<String> _tmpBoards;
                                    final String _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfBoards)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getString(_cursorIndexOfBoards);
                                    }
                                    _tmpBoards = __converters.splitStringList(_tmp_10);
                                    final List<String> _tmpFrames;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfFrames)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfFrames);
                                    }
                                    _tmpFrames = __converters.splitStringList(_tmp_11);
                                    final List<String> _tmpLenses;
                                    final String _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfLenses)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getString(_cursorIndexOfLenses);
                                    }
                                    _tmpLenses = __converters.splitStringList(_tmp_12);
                                    final List<String> _tmpFonts;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfFonts)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfFonts);
                                    }
                                    _tmpFonts = __converters.splitStringList(_tmp_13);
                                    final List<String> _tmpBackdrops;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfBackdrops)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfBackdrops);
                                    }
                                    _tmpBackdrops = __converters.splitStringList(_tmp_14);
                                    final List<String> _tmpTrackPreview;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfTrackPreview)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfTrackPreview);
                                    }
                                    _tmpTrackPreview = __converters.splitStringList(_tmp_15);
                                    final String _tmpTrackAdded;
                                    if (_cursor.isNull(_cursorIndexOfTrackAdded)) {
                                        _tmpTrackAdded = null;
                                    } else {
                                        _tmpTrackAdded = _cursor.getString(_cursorIndexOfTrackAdded);
                                    }
                                    final int _tmpTrackVolume;
                                    _tmpTrackVolume = _cursor.getInt(_cursorIndexOfTrackVolume);
                                    final String _tmpSelfieType;
                                    if (_cursor.isNull(_cursorIndexOfSelfieType)) {
                                        _tmpSelfieType = null;
                                    } else {
                                        _tmpSelfieType = _cursor.getString(_cursorIndexOfSelfieType);
                                    }
                                    _tmpCameraInteractions = new CameraInteractions(_tmpHasMicMode, _tmpHasDrawings, _tmpGifCount, _tmpTextCount, _tmpStickerCount, _tmpStickers, _tmpFilters, _tmpBoards, _tmpFrames, _tmpLenses, _tmpFonts, _tmpBackdrops, _tmpTrackPreview, _tmpTrackAdded, _tmpTrackVolume, _tmpSelfieType);
                                }
                                _tmpMetadata = new Metadata(_tmpCameraInteractions);
                            }
                            _tmpRecordingTracker = new RecordingTracker(_tmpGridId_1, _tmpTopicId_1, _tmpResponseId_1, _tmpRetakeCount_1, _tmpUndoCount, _tmpVideoLength, _tmpDevice, _tmpTotalRecordTime, _tmpSegmentCount, _tmpSegmentTimeCount, _tmpUploadDuration, _tmpComplete, _tmpMetadata);
                        }
                        // Assembled with the same constructor argument order as in the list
                        // reader.
                        _result = new StoredResponseUpload(_tmpId, _tmpSelfieFilePath, _tmpVideoFilePath, _tmpResponseDetails, _tmpRecordingTracker, _tmpError, _tmpIsUploaded, _tmpComment, _tmpFilteredCharacters, _tmpPrivateComment);
                    } else {
                        // Reached only when the cursor had no row.
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the SQL text but not the id bound to it. RxRoom
                        // passes this exception to the subscriber as the Single's error.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed before either the result or the exception leaves the
                    // method.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this Callable is garbage-collected, as in
                // the list query.
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flowable that emits the row with the given id, and emits again whenever Room sees
     * StoredResponseUploads change, whichever row changed. Room wraps the Callable in a Maybe, so
     * a missing or deleted row yields no item and no error. Subscribers simply wait for a later
     * change that brings the row back, and an unrelated change re-emits an equal object.
     */
    @Override
    public Flowable<StoredResponseUpload> findUploadById(final long id) {
        // A pooled query object for one argument, kept for as long as the Flowable lives.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StoredResponseUploads WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        // Bound once. Every re-query after a table change reuses this id.
        _statement.bindLong(_argIndex, id);
        // false means the query is not wrapped in a transaction, and the string array names the
        // tables whose changes trigger a re-run. Room runs these queries, and delivers their
        // results, on its own query executor rather than on the subscriber's thread.
        return RxRoom.createFlowable(__db, false, new String[]{"StoredResponseUploads"}, new Callable<StoredResponseUpload>() {
            @Override
            public StoredResponseUpload call() throws Exception {
                // Each re-run opens a fresh cursor, which the finally block closes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column lookup is repeated on every re-run because each run works on a new
                    // cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelfieFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieFilePath");
                    final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFilePath");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfFilteredCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "filteredCharacters");
                    final int _cursorIndexOfPrivateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "privateComment");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_topicId");
                    final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_gridId");
                    final int _cursorIndexOfParentResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_parentResponseId");
                    final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_responseId");
                    final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shareToken");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "details_creationDate");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_lastName");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_displayName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_email");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "details_link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "details_title");
                    final int _cursorIndexOfLtiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "details_ltiToken");
                    final int _cursorIndexOfRetakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_retakeCount");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "details_active");
                    final int _cursorIndexOfSelfieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_selfieUrl");
                    final int _cursorIndexOfGridId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_gridId");
                    final int _cursorIndexOfTopicId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_topicId");
                    final int _cursorIndexOfResponseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_responseId");
                    final int _cursorIndexOfRetakeCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_retakeCount");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_undoCount");
                    final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_videoLength");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_device");
                    final int _cursorIndexOfTotalRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_totalRecordTime");
                    final int _cursorIndexOfSegmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentCount");
                    final int _cursorIndexOfSegmentTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_segmentTimeCount");
                    final int _cursorIndexOfUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_uploadDuration");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_complete");
                    final int _cursorIndexOfHasMicMode = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasMicMode");
                    final int _cursorIndexOfHasDrawings = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionshasDrawings");
                    final int _cursorIndexOfGifCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsgifCount");
                    final int _cursorIndexOfTextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstextCount");
                    final int _cursorIndexOfStickerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickerCount");
                    final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsstickers");
                    final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfilters");
                    final int _cursorIndexOfBoards = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsboards");
                    final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsframes");
                    final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionslenses");
                    final int _cursorIndexOfFonts = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsfonts");
                    final int _cursorIndexOfBackdrops = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsbackdrops");
                    final int _cursorIndexOfTrackPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackPreview");
                    final int _cursorIndexOfTrackAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackAdded");
                    final int _cursorIndexOfTrackVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionstrackVolume");
                    final int _cursorIndexOfSelfieType = CursorUtil.getColumnIndexOrThrow(_cursor, "stats__metadata_cameraInteractionsselfieType");
                    final StoredResponseUpload _result;
                    // No row leaves _result null, which Room turns into an empty Maybe rather than
                    // an error.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpSelfieFilePath;
                        if (_cursor.isNull(_cursorIndexOfSelfieFilePath)) {
                            _tmpSelfieFilePath = null;
                        } else {
                            _tmpSelfieFilePath = _cursor.getString(_cursorIndexOfSelfieFilePath);
                        }
                        final String _tmpVideoFilePath;
                        if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                            _tmpVideoFilePath = null;
                        } else {
                            _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                        }
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        final List<Integer> _tmpFilteredCharacters;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFilteredCharacters)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFilteredCharacters);
                        }
                        // filteredCharacters is rebuilt through parseIntList exactly as in the
                        // other readers.
                        _tmpFilteredCharacters = __converters.parseIntList(_tmp_1);
                        final boolean _tmpPrivateComment;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPrivateComment);
                        _tmpPrivateComment = _tmp_2 != 0;
                        final ResponseDetails _tmpResponseDetails;
                        // Decoding from here on matches observeUploadById field for field.
                        if (_cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfGridId) && _cursor.isNull(_cursorIndexOfParentResponseId) && _cursor.isNull(_cursorIndexOfResponseId) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLtiToken) && _cursor.isNull(_cursorIndexOfRetakeCount) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfSelfieUrl)) {
                            _tmpResponseDetails = null;
                        } else {
                            final String _tmpTopicId;
                            if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                _tmpTopicId = null;
                            } else {
                                _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                            }
                            final String _tmpGridId;
                            if (_cursor.isNull(_cursorIndexOfGridId)) {
                                _tmpGridId = null;
                            } else {
                                _tmpGridId = _cursor.getString(_cursorIndexOfGridId);
                            }
                            final String _tmpParentResponseId;
                            if (_cursor.isNull(_cursorIndexOfParentResponseId)) {
                                _tmpParentResponseId = null;
                            } else {
                                _tmpParentResponseId = _cursor.getString(_cursorIndexOfParentResponseId);
                            }
                            final String _tmpResponseId;
                            if (_cursor.isNull(_cursorIndexOfResponseId)) {
                                _tmpResponseId = null;
                            } else {
                                _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
                            }
                            final String _tmpShareToken;
                            if (_cursor.isNull(_cursorIndexOfShareToken)) {
                                _tmpShareToken = null;
                            } else {
                                _tmpShareToken = _cursor.getString(_cursorIndexOfShareToken);
                            }
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
                            }
                            final Date _tmpCreationDate;
                            _tmpCreationDate = __converters.timestampToDate(_tmp_3);
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpLtiToken;
                            if (_cursor.isNull(_cursorIndexOfLtiToken)) {
                                _tmpLtiToken = null;
                            } else {
                                _tmpLtiToken = _cursor.getString(_cursorIndexOfLtiToken);
                            }
                            final int _tmpRetakeCount;
                            // retakeCount reads a NULL cell as 0.
                            _tmpRetakeCount = _cursor.getInt(_cursorIndexOfRetakeCount);
                            final Boolean _tmpActive;
                            final Integer _tmp_4;
                            // active again maps NULL to null, 0 to FALSE and any other value to
                            // TRUE.
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            if (_tmp_4 == null) {
                                _tmpActive = null;
                            } else {
                                _tmpActive = _tmp_4 != 0;
                            }
                            final String _tmpSelfieUrl;
                            if (_cursor.isNull(_cursorIndexOfSelfieUrl)) {
                                _tmpSelfieUrl = null;
                            } else {
                                _tmpSelfieUrl = _cursor.getString(_cursorIndexOfSelfieUrl);
                            }
                            _tmpResponseDetails = new ResponseDetails(_tmpTopicId, _tmpGridId, _tmpParentResponseId, _tmpResponseId, _tmpShareToken, _tmpCreationDate, _tmpFirstName, _tmpLastName, _tmpDisplayName, _tmpEmail, _tmpLink, _tmpTitle, _tmpLtiToken, _tmpRetakeCount, _tmpActive, _tmpSelfieUrl);
                        }
                        final RecordingTracker _tmpRecordingTracker;
                        // The same 28-column NULL test decides whether a tracker exists.
                        if (_cursor.isNull(_cursorIndexOfGridId_1) && _cursor.isNull(_cursorIndexOfTopicId_1) && _cursor.isNull(_cursorIndexOfResponseId_1) && _cursor.isNull(_cursorIndexOfRetakeCount_1) && _cursor.isNull(_cursorIndexOfUndoCount) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfDevice) && _cursor.isNull(_cursorIndexOfTotalRecordTime) && _cursor.isNull(_cursorIndexOfSegmentCount) && _cursor.isNull(_cursorIndexOfSegmentTimeCount) && _cursor.isNull(_cursorIndexOfUploadDuration) && _cursor.isNull(_cursorIndexOfComplete) && _cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                            _tmpRecordingTracker = null;
                        } else {
                            final String _tmpGridId_1;
                            if (_cursor.isNull(_cursorIndexOfGridId_1)) {
                                _tmpGridId_1 = null;
                            } else {
                                _tmpGridId_1 = _cursor.getString(_cursorIndexOfGridId_1);
                            }
                            final String _tmpTopicId_1;
                            if (_cursor.isNull(_cursorIndexOfTopicId_1)) {
                                _tmpTopicId_1 = null;
                            } else {
                                _tmpTopicId_1 = _cursor.getString(_cursorIndexOfTopicId_1);
                            }
                            final String _tmpResponseId_1;
                            if (_cursor.isNull(_cursorIndexOfResponseId_1)) {
                                _tmpResponseId_1 = null;
                            } else {
                                _tmpResponseId_1 = _cursor.getString(_cursorIndexOfResponseId_1);
                            }
                            final int _tmpRetakeCount_1;
                            _tmpRetakeCount_1 = _cursor.getInt(_cursorIndexOfRetakeCount_1);
                            final int _tmpUndoCount;
                            _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                            final String _tmpVideoLength;
                            if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                                _tmpVideoLength = null;
                            } else {
                                _tmpVideoLength = _cursor.getString(_cursorIndexOfVideoLength);
                            }
                            final String _tmpDevice;
                            if (_cursor.isNull(_cursorIndexOfDevice)) {
                                _tmpDevice = null;
                            } else {
                                _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                            }
                            final String _tmpTotalRecordTime;
                            if (_cursor.isNull(_cursorIndexOfTotalRecordTime)) {
                                _tmpTotalRecordTime = null;
                            } else {
                                _tmpTotalRecordTime = _cursor.getString(_cursorIndexOfTotalRecordTime);
                            }
                            final int _tmpSegmentCount;
                            _tmpSegmentCount = _cursor.getInt(_cursorIndexOfSegmentCount);
                            final String _tmpSegmentTimeCount;
                            if (_cursor.isNull(_cursorIndexOfSegmentTimeCount)) {
                                _tmpSegmentTimeCount = null;
                            } else {
                                _tmpSegmentTimeCount = _cursor.getString(_cursorIndexOfSegmentTimeCount);
                            }
                            final String _tmpUploadDuration;
                            if (_cursor.isNull(_cursorIndexOfUploadDuration)) {
                                _tmpUploadDuration = null;
                            } else {
                                _tmpUploadDuration = _cursor.getString(_cursorIndexOfUploadDuration);
                            }
                            final boolean _tmpComplete;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfComplete);
                            _tmpComplete = _tmp_5 != 0;
                            final Metadata _tmpMetadata;
                            // Sixteen NULL camera columns mean no Metadata, and so no
                            // CameraInteractions either.
                            if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                _tmpMetadata = null;
                            } else {
                                final CameraInteractions _tmpCameraInteractions;
                                if (_cursor.isNull(_cursorIndexOfHasMicMode) && _cursor.isNull(_cursorIndexOfHasDrawings) && _cursor.isNull(_cursorIndexOfGifCount) && _cursor.isNull(_cursorIndexOfTextCount) && _cursor.isNull(_cursorIndexOfStickerCount) && _cursor.isNull(_cursorIndexOfStickers) && _cursor.isNull(_cursorIndexOfFilters) && _cursor.isNull(_cursorIndexOfBoards) && _cursor.isNull(_cursorIndexOfFrames) && _cursor.isNull(_cursorIndexOfLenses) && _cursor.isNull(_cursorIndexOfFonts) && _cursor.isNull(_cursorIndexOfBackdrops) && _cursor.isNull(_cursorIndexOfTrackPreview) && _cursor.isNull(_cursorIndexOfTrackAdded) && _cursor.isNull(_cursorIndexOfTrackVolume) && _cursor.isNull(_cursorIndexOfSelfieType)) {
                                    _tmpCameraInteractions = null;
                                } else {
                                    final boolean _tmpHasMicMode;
                                    final int _tmp_6;
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasMicMode);
                                    _tmpHasMicMode = _tmp_6 != 0;
                                    final boolean _tmpHasDrawings;
                                    final int _tmp_7;
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfHasDrawings);
                                    _tmpHasDrawings = _tmp_7 != 0;
                                    final int _tmpGifCount;
                                    _tmpGifCount = _cursor.getInt(_cursorIndexOfGifCount);
                                    final int _tmpTextCount;
                                    _tmpTextCount = _cursor.getInt(_cursorIndexOfTextCount);
                                    final int _tmpStickerCount;
                                    _tmpStickerCount = _cursor.getInt(_cursorIndexOfStickerCount);
                                    final List<String> _tmpStickers;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfStickers)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfStickers);
                                    }
                                    // Each camera list goes through splitStringList in column
                                    // order.
                                    _tmpStickers = __converters.splitStringList(_tmp_8);
                                    final List<String> _tmpFilters;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfFilters)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfFilters);
                                    }
                                    _tmpFilters = __converters.splitStringList(_tmp_9);
                                    final List<String> _tmpBoards;
                                    final String _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfBoards)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getString(_cursorIndexOfBoards);
                                    }
                                    _tmpBoards = __converters.splitStringList(_tmp_10);
                                    final List<String> _tmpFrames;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfFrames)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfFrames);
                                    }
                                    _tmpFrames = __converters.splitStringList(_tmp_11);
                                    final List<String> _tmpLenses;
                                    final String _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfLenses)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getString(_cursorIndexOfLenses);
                                    }
                                    _tmpLenses = __converters.splitStringList(_tmp_12);
                                    final List<String> _tmpFonts;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfFonts)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfFonts);
                                    }
                                    _tmpFonts = __converters.splitStringList(_tmp_13);
                                    final List<String> _tmpBackdrops;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfBackdrops)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfBackdrops);
                                    }
                                    _tmpBackdrops = __converters.splitStringList(_tmp_14);
                                    final List<String> _tmpTrackPreview;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfTrackPreview)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfTrackPreview);
                                    }
                                    _tmpTrackPreview = __converters.splitStringList(_tmp_15);
                                    final String _tmpTrackAdded;
                                    if (_cursor.isNull(_cursorIndexOfTrackAdded)) {
                                        _tmpTrackAdded = null;
                                    } else {
                                        _tmpTrackAdded = _cursor.getString(_cursorIndexOfTrackAdded);
                                    }
                                    final int _tmpTrackVolume;
                                    _tmpTrackVolume = _cursor.getInt(_cursorIndexOfTrackVolume);
                                    final String _tmpSelfieType;
                                    if (_cursor.isNull(_cursorIndexOfSelfieType)) {
                                        _tmpSelfieType = null;
                                    } else {
                                        _tmpSelfieType = _cursor.getString(_cursorIndexOfSelfieType);
                                    }
                                    _tmpCameraInteractions = new CameraInteractions(_tmpHasMicMode, _tmpHasDrawings, _tmpGifCount, _tmpTextCount, _tmpStickerCount, _tmpStickers, _tmpFilters, _tmpBoards, _tmpFrames, _tmpLenses, _tmpFonts, _tmpBackdrops, _tmpTrackPreview, _tmpTrackAdded, _tmpTrackVolume, _tmpSelfieType);
                                }
                                _tmpMetadata = new Metadata(_tmpCameraInteractions);
                            }
                            _tmpRecordingTracker = new RecordingTracker(_tmpGridId_1, _tmpTopicId_1, _tmpResponseId_1, _tmpRetakeCount_1, _tmpUndoCount, _tmpVideoLength, _tmpDevice, _tmpTotalRecordTime, _tmpSegmentCount, _tmpSegmentTimeCount, _tmpUploadDuration, _tmpComplete, _tmpMetadata);
                        }
                        // The final object is built in the same argument order as in the other
                        // readers.
                        _result = new StoredResponseUpload(_tmpId, _tmpSelfieFilePath, _tmpVideoFilePath, _tmpResponseDetails, _tmpRecordingTracker, _tmpError, _tmpIsUploaded, _tmpComment, _tmpFilteredCharacters, _tmpPrivateComment);
                    } else {
                        // A missing row raises no exception here, unlike in observeUploadById.
                        _result = null;
                    }
                    // A returned null is dropped by Room's Maybe wrapping, so a missing row
                    // produces no emission.
                    return _result;
                } finally {
                    // Closing the cursor on every run keeps repeated table changes from leaving
                    // cursors open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when this Callable is collected, so the query object is held for
                // as long as the Flowable chain references it.
                _statement.release();
            }
        });
    }
}
