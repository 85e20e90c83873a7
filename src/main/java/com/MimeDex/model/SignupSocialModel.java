/*
 * Carries one social sign-up's ID, name, email, type, channel, mobile, date and image as Strings
 * set only by the constructor, with no getters.
 */
package com.MimeDex.model;

public class SignupSocialModel {
    String Id;
    String Name;
    String Email;
    String SocialType;
    String Channel;
    String Mobile;
    String Date;
    String UserImage;

    public  SignupSocialModel( String id, String name, String email, String socialType, String channel ,String mobile ,String date ,String userImage){
        Id=id;
        Name=name;
        Email=email;
        SocialType=socialType;
        Channel=channel;
        Mobile=mobile;
        Date=date;
        UserImage=userImage;
    }
}
