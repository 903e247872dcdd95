/*
 * Builds one shared API descriptor at class load from a new client key and a client builder.
 */
package unnamed;

public abstract class PhenotypeApis {

  public static final ConfigHolder3 API;

  static {
    ApiClientKey clientKey = new ApiClientKey();
    ApiClientBuilder clientBuilder = new ApiClientBuilder(13);
    API = new ConfigHolder3("Phenotype.API", clientBuilder, clientKey);
  }
}
