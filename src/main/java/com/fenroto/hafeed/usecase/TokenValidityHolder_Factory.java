package com.fenroto.hafeed.usecase;

public final  class TokenValidityHolder_Factory  implements dagger.internal.Factory<TokenValidityHolder> {

    /**
     * Stateless, so one factory instance is shared, but get() still builds a new holder on each
     * call.
     */
    private static final TokenValidityHolder_Factory INSTANCE = new TokenValidityHolder_Factory();

    public static TokenValidityHolder_Factory create() {
        return INSTANCE;
    }

   @Override
   public TokenValidityHolder get() {
      return new TokenValidityHolder();
   }
 
}
