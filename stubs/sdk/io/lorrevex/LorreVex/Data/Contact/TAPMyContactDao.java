/*
 * Stand-in for the LorreVex chat SDK's contact DAO interface, which the in-repo, pre-generated
 * TAPMyContactDao_Impl implements (not run through room-compiler).
 */
package io.lorrevex.LorreVex.Data.Contact;

import androidx.lifecycle.LiveData;

import io.lorrevex.LorreVex.Model.TAPUserModel;

import java.util.List;

public interface TAPMyContactDao {
    void insert(TAPUserModel... user);

    void insert(List<TAPUserModel> users);

    void delete(TAPUserModel... user);

    void delete(List<TAPUserModel> users);

    void update(TAPUserModel user);

    void deleteAllContact();

    List<TAPUserModel> getAllUserData();

    List<TAPUserModel> getAllMyContact();

    List<TAPUserModel> getNonContactUsers();

    LiveData<List<TAPUserModel>> getAllMyContactLive();

    Integer checkUserInMyContacts(String userID);

    TAPUserModel checkUserWithXcUserID(String xcUserID);

    List<TAPUserModel> searchContactsByName(String keyword);

    List<TAPUserModel> searchContactsByNameAndUsername(String keyword);

    List<TAPUserModel> searchNonContactUsers(String keyword);
}
